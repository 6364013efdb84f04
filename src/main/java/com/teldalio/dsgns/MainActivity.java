/*
 * Hosts every list fragment in android.R.id.content: CategoriesFragment at start,
 * BookmarksFragment from the menu, and each later level with a back stack entry. Back goes through
 * the fragment-back listener, which pops one entry while any remain and finishes otherwise. The
 * link menu items hand off to Utils.
 */
package com.teldalio.dsgns;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.joanzapata.iconify.fonts.MaterialModule;
import com.teldalio.dsgns.Fragments.BookmarksFragment;
import com.teldalio.dsgns.Fragments.CategoriesFragment;
import com.teldalio.dsgns.Utils.Utils;

/**
 * The app's start: the top-level categories, with Bookmarks and the links in the options menu.
 */
public class MainActivity extends Activity implements Utils.OnFragmentBackButtonPressedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Icon fonts are registered before any fragment is added, so views built afterwards can
        // use them.
        Iconify.with(new FontAwesomeModule()).with(new MaterialModule());
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would put a second list in the container.
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().add(android.R.id.content, new CategoriesFragment()).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.Bookmarks)
            getFragmentManager().beginTransaction().replace(android.R.id.content, new BookmarksFragment()).addToBackStack(null).commit();
        else if (id == R.id.RateUs)
            Utils.rateUs(this);
        else if (id == R.id.MoreApps)
            Utils.moreAppsFromThisPublisher(this);
        else if (id == R.id.LikeUs)
            Utils.likeOnFacebook(this, getString(R.string.FacebookPageLink), getString(R.string.FacebookAppLink));
        else
            return super.onOptionsItemSelected(item);
        // True marks the item handled; unmatched items went to the superclass above.
        return true;
    }

    @Override
    public void onBackPressed() {

        FragmentBackButtonPressed(getFragmentManager().findFragmentById(android.R.id.content));
    }

    @Override
    public void FragmentBackButtonPressed(Fragment currentFragment) {

        // Only the back stack count decides. Tree levels and Bookmarks are all on it, so Back
        // finishes only from the first screen, as MainActivityTest checks.
        if (getFragmentManager().getBackStackEntryCount() > 0)
            getFragmentManager().popBackStack();
        else
            finish();
    }
}
