/*
 * Constructing MainActivityTest sets up a MainActivity through its field initializers. texts reads
 * the names shown, printed one per line by swapping the bars.
 */
package com.teldalio.dsgns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: starts the app in Robolectric and prints the category names it shows.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.print(new MainActivityTest().texts(R.id.TvCategoryName).replace('|', '\n'));
    }
}
