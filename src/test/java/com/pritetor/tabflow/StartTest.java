/*
 * Starts the main screen and checks that it opens on My Tabs, with the demo tab Canon in C among
 * the texts in its window.
 */
package com.pritetor.tabflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pritetor.tabflow.activities.main.MainActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void startsOnMyTabsWithTheDemoTab() {
        MainActivity activity = startMain();
        assertEquals("My Tabs", activity.getTitle().toString());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Canon in C"));
    }
}
