package com.tormevel.yrg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tormevel.yrg.server.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as the phone does, under Robolectric: the backend stand-in, then the launcher
 * activity, following every activity the app starts; taps, types and presses back as a user does,
 * and describes what is on the screen.
 */
public final class AppDriver {

    public final BackendServer server = new BackendServer();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** the activities that another one covers: paused and stopped until they are on top again */
    private final java.util.Set<ActivityController<? extends Activity>> covered = new java.util.HashSet<>();
    /** how many toasts the app had shown at the last newToast() */
    private int toastsSeen;

    public AppDriver() throws IOException {
        server.start(BackendServer.DEFAULT_PORT);
        hostRouter();
        createProviders();
    }

    /**
     * Creates the content providers that the manifest declares, as the phone does when the app's
     * process starts (Robolectric creates one only when its authority is queried).
     */
    @SuppressWarnings("unchecked")
    private static void createProviders() {
        Application application = RuntimeEnvironment.getApplication();
        try {
            PackageInfo info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name))
                        .create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ARouter keeps the Application it was first initialised with in statics; on a phone there is
     * one per process, here a test class runs several: point the router at this test's one.
     */
    private static void hostRouter() {
        try {
            for (String owner : new String[]{"com.alibaba.android.arouter.launcher._ARouter",
                    "com.alibaba.android.arouter.core.LogisticsCenter"}) {
                Field context = Class.forName(owner).getDeclaredField("mContext");
                context.setAccessible(true);
                context.set(null, RuntimeEnvironment.getApplication());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the launcher activity and follows the app to the screen it settles on. */
    public AppDriver launch() {
        return open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /**
     * Starts the app as a user who agreed to the terms before and signs in on the sign-in screen
     * that the app opens (the seed's store owner unless another account is given).
     */
    public AppDriver launchSignedIn() {
        return launchSignedIn("13800138000", "yrg123456");
    }

    public AppDriver launchSignedIn(String phone, String password) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("tip_argee", true).commit();
        launch();
        top(com.qualeza.latte.ec.sign.SignInActivity.class);
        type("mEdtPhone", phone);
        type("mEdtPassword", password);
        tap("mIcon_select");
        tap("mLogin_sure_lly");
        return this;
    }

    /** Opens a screen with an intent, as another screen of the app would. */
    public AppDriver open(Intent intent) {
        start(intent);
        settle();
        return this;
    }

    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                destroy(stack.get(i));
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
        stack.clear();
        settle();
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int launchMode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            launchMode = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException ignored) {
            // not declared: a new instance, as Robolectric starts it
        }
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = clearTop || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                || launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.getClass() != type || activity.isFinishing()) {
                continue;
            }
            if (clearTop || (singleTop && i == stack.size() - 1)) {
                // the activities above it are finished, and it gets the intent
                for (int j = stack.size() - 1; j > i; j--) {
                    stack.get(j).get().finish();
                }
                stack.get(i).newIntent(intent);
                return;
            }
            break;
        }
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (!below.get().isFinishing() && covered.add(below)) {
                below.pause();
                stack.add(Robolectric.buildActivity(type, intent).setup());
                below.stop();
                return;
            }
        }
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    /**
     * Destroys an activity as the phone does, with the windows (dialogs, popups) that it left
     * open.
     */
    private void destroy(ActivityController<? extends Activity> controller) {
        if (covered.remove(controller)) {
            controller.destroy();
        } else {
            controller.pause().stop().destroy();
        }
        closeWindowsOf(controller.get());
    }

    /** Removes the windows (dialogs, popups) that a destroyed activity left open, as the phone does. */
    private static void closeWindowsOf(Activity activity) {
        for (View root : roots()) {
            if (root != activity.getWindow().getDecorView() && owner(root.getContext()) == activity) {
                activity.getWindowManager().removeViewImmediate(root);
            }
        }
    }

    private static Activity owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Lets the main thread, the timers and the network answers run until the app is quiet. The
     * clock stands while the app waits for an answer, as the phone's runs on only as fast as the
     * network answers.
     */
    public AppDriver settle() {
        for (int round = 0; round < 40; round++) {
            try {
                Thread.sleep(25);
                for (int wait = 0; wait < 400 && callsUnderWay(); wait++) {
                    Thread.sleep(25);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    start(next);
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                Activity activity = controller.get();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    if (!activity.isDestroyed()) {
                        destroy(controller);
                    }
                    stack.remove(i);
                }
            }
            // the activity that is on top again comes back to the front
            if (!stack.isEmpty() && covered.remove(stack.get(stack.size() - 1))) {
                stack.get(stack.size() - 1).restart().resume();
            }
        }
        return this;
    }

    /** Whether the app's HTTP client has calls queued or running, whose answers are not yet posted. */
    private static boolean callsUnderWay() {
        try {
            Field field = com.qualeza.latte.net.RestCreator.class.getDeclaredField("sClient");
            field.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) field.get(null);
            return client != null && client.dispatcher().queuedCallsCount() + client.dispatcher().runningCallsCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activities of the app, bottom first. */
    public List<Class<?>> activities() {
        List<Class<?>> classes = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : stack) {
            classes.add(controller.get().getClass());
        }
        return classes;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity activity = top();
        if (!type.isInstance(activity)) {
            throw new AssertionError("expected " + type.getSimpleName() + " on top, not " + describe());
        }
        return (T) activity;
    }

    /** The window roots on screen, bottom first: activities, dialogs and popups. */
    @SuppressWarnings("unchecked")
    public static List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The shown view whose id name or text (as the screen line prints it) is the given one, in the
     * top activity's window and the windows above it, topmost first.
     */
    public View find(String idOrText) {
        List<View> roots = onTop();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), idOrText);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no view '" + idOrText + "' on " + describe());
    }

    /** The top activity's window and the windows above it, bottom first: what the user sees. */
    private List<View> onTop() {
        List<View> roots = roots();
        Activity activity = top();
        int bottom = activity == null ? 0 : Math.max(0, roots.lastIndexOf(activity.getWindow().getDecorView()));
        List<View> shown = new ArrayList<>(roots.subList(bottom, roots.size()));
        // the phone keeps an activity's own window below its dialogs, also below those shown before it
        for (int i = bottom - 1; i >= 0; i--) {
            if (owner(roots.get(i).getContext()) == activity) {
                shown.add(1, roots.get(i));
            }
        }
        return shown;
    }

    private static View find(View view, String idOrText) {
        if (!view.isShown()) {
            return null;
        }
        if (idOrText.equals(idName(view))
                || (view instanceof TextView && idOrText.equals(shownText((TextView) view)))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idOrText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Taps a view as a finger does: the touch goes to the view or, when it isn't clickable, to its
     * nearest clickable parent (a row); a disabled one takes it and does nothing.
     */
    public AppDriver tap(String idOrText) {
        View view = find(idOrText);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view != null && view.isEnabled()) {
            view.performClick();
        }
        return settle();
    }

    /** Taps into a field, which takes the focus, and types the text. */
    public AppDriver type(String idName, String text) {
        TextView field = field(idName);
        field.requestFocus();
        field.setText(text);
        return settle();
    }

    /** The named field, or the one text field that a named view holds. */
    private TextView field(String idOrText) {
        View view = find(idOrText);
        if (view instanceof TextView) {
            return (TextView) view;
        }
        List<EditText> fields = new ArrayList<>();
        fields(view, fields);
        if (fields.size() != 1) {
            throw new AssertionError("no one text field in '" + idOrText + "' on " + describe());
        }
        return fields.get(0);
    }

    private static void fields(View view, List<EditText> fields) {
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    /** Presses the keyboard's action key on a field: its own IME action, done when it has none. */
    public AppDriver enter(String idName) {
        TextView field = field(idName);
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action <= EditorInfo.IME_ACTION_NONE ? EditorInfo.IME_ACTION_DONE : action);
        return settle();
    }

    /**
     * Presses the phone's back key: the topmost window that takes keys (a dialog, a focusable
     * popup) gets it, else the top activity.
     */
    public AppDriver back() {
        List<View> roots = onTop();
        for (int i = roots.size() - 1; i > 0; i--) {
            View root = roots.get(i);
            if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags
                    & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                return settle();
            }
        }
        top().onBackPressed();
        return settle();
    }

    /**
     * Turns the phone: the top activity gets the new orientation, and one that does not take the
     * change itself is recreated from its saved state, its old windows gone with it.
     */
    public AppDriver rotate() {
        ActivityController<? extends Activity> controller = stack.get(stack.size() - 1);
        Activity old = controller.get();
        boolean land = old.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        RuntimeEnvironment.setQualifiers(land ? "+port" : "+land");
        controller.configurationChange();
        if (old != controller.get()) {
            controller.visible();
            closeWindowsOf(old);
        }
        return settle();
    }

    /** The top activity, its shown fragments, the popups over it and the texts they show. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        Activity activity = top();
        out.append("== ").append(activity == null ? "(no activity)" : activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            List<String> shown = new ArrayList<>();
            fragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), shown);
            if (!shown.isEmpty()) {
                out.append(" ").append(shown);
            }
        }
        out.append('\n');
        for (View root : onTop()) {
            if (activity != null && root == activity.getWindow().getDecorView()) {
                out.append("  screen:");
            } else {
                out.append("  window ").append(root.getClass().getSimpleName()).append(':');
            }
            List<String> texts = new ArrayList<>();
            texts(root, texts);
            out.append(' ').append(String.join(" | ", texts)).append('\n');
        }
        return out.toString();
    }

    private static void fragments(List<Fragment> fragments, List<String> shown) {
        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
                shown.add(fragment.getClass().getSimpleName());
                fragments(fragment.getChildFragmentManager().getFragments(), shown);
            }
        }
    }

    private static void texts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = shownText((TextView) view);
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), texts);
            }
        }
    }

    /** A text as the screen line prints it: trimmed, line breaks as spaces; an empty field shows its hint. */
    private static String shownText(TextView view) {
        CharSequence text = view.getText();
        if (view instanceof EditText && (text == null || text.length() == 0)) {
            text = view.getHint();
        }
        return text == null ? "" : text.toString().trim().replace('\n', ' ');
    }

    /** The text of the toast that the app showed since the last call, or null. */
    public String newToast() {
        int shown = ShadowToast.shownToastCount();
        if (shown == toastsSeen) {
            return null;
        }
        toastsSeen = shown;
        return ShadowToast.getTextOfLatestToast();
    }

    /** Draws the topmost window into target/NAME.png. */
    public File screenshot(String name) throws IOException {
        List<View> roots = onTop();
        View root = roots.get(roots.size() - 1);
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }
}
