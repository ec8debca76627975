/*
 * Opens the FAQ function of the menu and checks its list adapter, whose six entries are maps with
 * question and answer keys. The first entry comes from InitContainer's limit dialog title and
 * first message. The last answer keeps its quoted text while losing its strong tags.
 */
package com.evnoto.violateregulations.views.fragments;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.evnoto.stubserver.StubServer;
import com.evnoto.violateregulations.MenuActivity_;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.TestSupport;
import com.evnoto.violateregulations.util.InitContainer;
import com.evnoto.violateregulations.util.InitContainer.ConfigKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuestionScreenTest {

    /** The FAQ item lists the app's explanations as questions with answers, the html tags of the texts dropped. */
    @Test
    public void listsQuestionsWithPlainAnswers() throws Exception {
        StubServer.start();
        TestSupport.guidesSeen();
        MenuActivity_ menu = TestSupport.startMenu();
        menu.changeFunction(menu.ITEM_TAG_QUESTION);
        TestSupport.settle(500);

        ListAdapter list = ((ListView) menu.findViewById(R.id.listViewQuestion)).getAdapter();
        // Six entries, so index 5 below is the last one.
        assertEquals(6, list.getCount());
        Map<?, ?> first = (Map<?, ?>) list.getItem(0);
        assertEquals(InitContainer.getConfigValue(ConfigKey.DIALOG_LIMIT_TITLE), first.get("question"));
        assertEquals(InitContainer.getConfigValue(ConfigKey.DIALOG_LIMIT_MSG1), first.get("answer"));
        String support = (String) ((Map<?, ?>) list.getItem(5)).get("answer");
        assertTrue(support.contains("'支持作者'"));
        assertFalse(support.contains("<strong>"));
    }
}
