package com.rennonix.sdk.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.pjylkqs.mhh.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShareAndWebTest {

    /**
     * Used in place of an empty url, both in the shared text and in the opened page.
     */
    private static final String FALLBACK = "https://promo.example/game/";

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ShadowActivity shadowActivity = shadowOf(activity);

    /** Opens the share panel for url, chooses the platform at index and returns the chooser. */
    private ShadowActivity.IntentForResult share(String url, int index) {
        // Opening the panel, clicking one item and reading the started activity must follow this
        // order, because the chooser is only started by the click.
        activity.sdk.doShareGameLink(url);
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(panel).clickOnItem(index);
        return shadowActivity.getNextStartedActivityForResult();
    }

    @Test
    public void shareOpensThePanelAndReportsTheResult() {
        // An empty url together with index 1, which picks "WeChat Moments".
        ShadowActivity.IntentForResult chooser = share("", 1);

        CharSequence[] platforms = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        assertArrayEquals(new CharSequence[] {"WeChat", "WeChat Moments", "QQ", "QZone"}, platforms);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("爆笑囧游戏，各种囧之关卡让你high到不行!!.", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the description, a newline and the url, so an empty url shows up here as the
        // fallback.
        assertEquals("爆笑益智\n" + FALLBACK, send.getStringExtra(Intent.EXTRA_TEXT));

        // A RESULT_OK result leads to exactly one log line under the tag "---".
        shadowActivity.receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals(1, ShadowLog.getLogsForTag("---").size());

        // A cancelled share adds no line, so the count stays at 1.
        shadowActivity.receiveResult(share("https://game.example/", 0).intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, ShadowLog.getLogsForTag("---").size());
    }

    @Test
    public void webPageOpensTheUrlOrTheFallbackInABrowser() {
        activity.sdk.jumpToWebPage("https://game.example/news");
        Intent page = shadowActivity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse("https://game.example/news"), page.getData());

        activity.sdk.jumpToWebPage("");
        // An empty url opens the fallback page.
        assertEquals(Uri.parse(FALLBACK), shadowActivity.getNextStartedActivity().getData());
    }
}
