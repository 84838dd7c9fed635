package com.tormevel.yrg.push.getui;

import com.igexin.sdk.PushService;

/**
 * The push SDK's service, registered with PushManager.initialize.
 */
public class GeTuiPushService extends PushService {
}
