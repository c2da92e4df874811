package com.prireno.mxn.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prireno.mxn.activity.ADActivity;
import com.raldaren.emilibrary.net.webinterface.NetConfig;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's host: Android here is Robolectric, which only runs inside its JUnit runner, so main() hands this class
 * to that runner. It starts the backend stand-in, lets Robolectric create App, opens ADActivity from the launcher
 * Intent and runs the splash on, following every Activity the program starts; then prints the Activity that is showing
 * with the texts on it and writes a PNG of it under target/ (drawn by Robolectric's native graphics where tools/start
 * can switch them on: its native runtime has x86-64 builds only).
 * Arguments: [--login PHONE PASSWORD] [ActivityClass [key=value ...]]: log in on the login screen the start reaches,
 * and/or open the given screen with the extras after the start, as an Intent from Android would: key=value is a string,
 * key=int:5 an int and key=pkg.Class:{json} that class read from the JSON by Gson (put as Parcelable or Serializable).
 */
@RunWith(RobolectricTestRunner.class)
public class StartHost {
    /** An extra's value that gives its type: int:5, or a class's name and its JSON (pkg.Class:{...}). */
    private static final Pattern TYPED = Pattern.compile("(int|[a-z][\\w.]*\\.[A-Z]\\w*):(.*)", Pattern.DOTALL);
    private Activity showing;

    public static void main(String[] args) {
        // The runner loads this class again in Robolectric's sandbox: the arguments cross over as a property.
        System.setProperty("start.args", String.join("\u0001", args));
        Result result = new JUnitCore().run(Request.method(StartHost.class, "run"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String joined = System.getProperty("start.args", "");
        String[] args = joined.isEmpty() ? new String[0] : joined.split("\u0001");
        BackendServer server;
        try {
            server = BackendServer.start(8080, 8081); // the ports base_url and socket_url name
        } catch (java.io.IOException taken) {
            server = BackendServer.start(0);
        }
        try {
            NetConfig.getInstance().setUrl(server.getBaseUrl());
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), ADActivity.class);
            open(launcher);
            runOn(12);
            int i = 0;
            if (args.length >= 3 && args[0].equals("--login")) {
                login(args[1], args[2]);
                i = 3;
            }
            if (args.length > i) {
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), args[i]);
                for (int k = i + 1; k < args.length; k++) {
                    String[] kv = args[k].split("=", 2);
                    String value = kv.length > 1 ? kv[1] : "";
                    Matcher typed = TYPED.matcher(value);
                    if (!typed.matches()) intent.putExtra(kv[0], value);
                    else if (typed.group(1).equals("int")) intent.putExtra(kv[0], Integer.parseInt(typed.group(2)));
                    else {
                        Object o = new Gson().fromJson(typed.group(2), Class.forName(typed.group(1)));
                        if (o instanceof Parcelable) intent.putExtra(kv[0], (Parcelable) o);
                        else intent.putExtra(kv[0], (Serializable) o);
                    }
                }
                open(intent);
                runOn(5);
            }
            report();
            if (ShadowToast.getTextOfLatestToast() != null)
                System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    private void login(String phone, String password) throws Exception {
        Activity login = showing;
        setText(login, "et_phone", phone);
        setText(login, "et_pwd", password);
        View agree = find(login, "cb_agree");
        if (agree instanceof CompoundButton) ((CompoundButton) agree).setChecked(true);
        find(login, "btn_login").performClick();
        runOn(8);
    }

    private View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View v = id == 0 ? null : activity.findViewById(id);
        if (v == null) throw new IllegalStateException(activity.getClass().getName() + " has no view " + idName);
        return v;
    }

    private void setText(Activity activity, String idName, String text) {
        ((TextView) find(activity, idName)).setText(text);
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        showing = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("opened " + cls.getName());
    }

    /** Runs the main looper on for up to the given seconds of the program's time, opening every Activity it starts. */
    private void runOn(int seconds) throws Exception {
        for (int t = 0; t < seconds * 10; t++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) open(next);
        }
        ShadowLooper.idleMainLooper();
    }

    private void report() throws Exception {
        System.out.println("showing: " + showing.getClass().getName());
        View root = showing.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        texts.forEach(t -> System.out.println("  " + t));
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", "screen-" + showing.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getPath());
    }

    private void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            CharSequence s = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (s != null && s.length() > 0) texts.add(s.toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }
}
