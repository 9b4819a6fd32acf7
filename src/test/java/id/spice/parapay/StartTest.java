/*
 * Finds the app's one launcher activity through the package manager, starts it under Robolectric
 * with the launcher intent, and checks the texts of its first screen once the language list has
 * arrived from the shared WalletServer that WalletTestBase runs.
 */
package id.spice.parapay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import id.spice.parapay.application.MyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: the launcher activity of the manifest, in the app's own application, against the
 * wallet stand-in. Run alone (see the README) it prints the texts of the first screen.
 */
public class StartTest extends WalletTestBase {

    @Test
    public void launcherShowsTheEnterNumberScreen() throws Exception {
        // Confirms Robolectric built the manifest's own application class rather than a default
        // one, since the screen is started inside it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // Exactly one activity must answer the launcher intent, or the test could not tell which
        // screen to start.
        assertEquals(1, found.size());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        // The count is absolute over the server's whole call log, so a language call made by an
        // earlier test also satisfies it; waitForCalls then idles 200 ms so the answer is applied.
        waitForCalls("/community/languages", 1);

        String shown = texts(activity.findViewById(R.id.parentView));
        System.out.println("Wallet stand-in at " + server.baseUrl() + "; " + screen.getSimpleName() + " shows:\n" + shown);
        // texts writes one line per visible TextView in tree order and puts an empty field's hint
        // in brackets, so the third line is the empty number field showing its hint.
        assertEquals("[Mobile number]", shown.split("\n")[2]);
        assertTrue(shown.contains("+ 62\n"));
        assertTrue(shown.contains("Next\n"));
        assertTrue(shown.contains("Change language\n"));
    }
}
