package com.qualeza.latte.app;

/**
 * @describe 角标
 */

public class BGABadgeInit {
}
