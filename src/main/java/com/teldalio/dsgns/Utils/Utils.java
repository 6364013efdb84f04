/*
 * Static helpers that open links with ACTION_VIEW intents and turn HTML into plain text, plus two
 * callback interfaces and integer category-type constants. Each launcher builds its intent and
 * starts it right away on the given context.
 */
package com.teldalio.dsgns.Utils;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.teldalio.dsgns.R;

public class Utils {

    public static void likeOnFacebook(Context context, String FbUrl, String FbAppUrl){
        context.startActivity(getOpenFacebookIntent(context,FbUrl,FbAppUrl));
    }

    // Opens the page in the Facebook app if it is installed, otherwise in the browser.
    private static Intent getOpenFacebookIntent(Context context, String FbUrl, String FbAppUrl) {
        try {
            // getPackageInfo throws when the package is missing, so reaching the next line means
            // it is installed; any exception sends the caller to FbUrl instead.
            context.getPackageManager()
                    .getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse(FbAppUrl));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(FbUrl));
        }
    }

    public static void rateUs(Context context){
        // The link text comes from a string resource, so it can change without touching this code.
        String link = context.getResources().getString(R.string.RateUsLink);
        context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(link)));
    }

    public static void moreAppsFromThisPublisher(Context context){
        String link = context.getResources().getString(R.string.MoreAppsFromThisPublisher);
        context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(link)));
    }

    public static String stripHtml(String html) {
        // fromHtml parses tags and entities, and toString drops the styling, so "<b>a</b> &amp; b"
        // becomes "a & b".
        return Html.fromHtml(html).toString();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnFragmentBackButtonPressedListener {
        void FragmentBackButtonPressed(Fragment currentFragment);
    }

    public static class CategoryType{
        public static final int SUBCATEGORY = 1;
        public static final int DATA = 2;
    }
}
