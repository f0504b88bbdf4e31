package com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.Spanned;
import android.text.style.URLSpan;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * htmlText binding (help answers, news): app:// links are turned into the app's own scheme and stay
 * clickable; null clears a reused view.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingConversionsTest {

    @Test
    public void htmlTextUsesTheAppSchemeForAppLinks() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.setApplicationContext(app);
        HtmlTextView answer = new HtmlTextView(app);

        BindingConversions.setHtmlText(answer, "Open <a href=\"app://screen_id=keys\">keys</a>");
        assertEquals("Open keys", answer.getText().toString());
        URLSpan[] links = ((Spanned) answer.getText()).getSpans(0, answer.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals(app.getString(R.string.app_scheme) + "://screen_id=keys", links[0].getURL());

        // The same view is reused, so null must remove the previous text rather than leave it.
        BindingConversions.setHtmlText(answer, null);
        assertEquals("", answer.getText().toString());
    }
}
