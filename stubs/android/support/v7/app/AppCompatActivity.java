/*
 * Stand-in for the support library's AppCompatActivity (com.android.support:appcompat-v7), which
 * jiaozivideoplayer 7.1.0's JZUtils tests contexts against; Maven has no jetifier to rewrite that.
 * The app's activities are androidx ones, so JZUtils takes its plain Activity branch.
 */
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
