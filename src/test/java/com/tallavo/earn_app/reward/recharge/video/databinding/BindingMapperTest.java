/*
 * Robolectric tests that layouts processed by data binding resolve to their generated Impl
 * classes, whether inflated through DataBindingUtil.inflate or inflated plainly and then bound,
 * and that a variable set by id reaches the views after executePendingBindings. The last test
 * checks the root mapper's id-to-name lookup. Every test uses the one inflater made in setUp.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tallavo.earn_app.reward.recharge.video.BR;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.AnswerPattern;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Friend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Processed layouts reach their binding classes through DataBindingUtil and the generated mappers. */
@RunWith(RobolectricTestRunner.class)
public class BindingMapperTest {
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The theme is set before the inflater is made, so Material widgets in the layouts find a
        // MaterialComponents theme when they inflate.
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        inflater = LayoutInflater.from(context);
    }

    @Test
    public void inflatedLayoutGetsItsImplAndShowsTheVariable() {
        // the pattern list's row, as PatternsDialog binds it (variable 64)
        PatternItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.pattern_item, null, false);
        assertTrue(binding instanceof PatternItemBindingImpl);
        // setVariable returns true only when this layout declares a variable with that id.
        assertTrue(binding.setVariable(BR.pattern, new AnswerPattern("1", "See you tomorrow")));
        // Bindings are applied lazily; this runs them now, so the text can be checked right away.
        binding.executePendingBindings();

        assertEquals("See you tomorrow", binding.patternText.getText().toString());
        // views found by id through sViewsWithIds
        assertSame(binding.getRoot().findViewById(R.id.editButton), binding.editButton);
        assertSame(binding.getRoot().findViewById(R.id.deleteButton), binding.deleteButton);
    }

    @Test
    public void boundRowOfAGenericAdapterTakesItsItem() {
        // the adapters inflate the row themselves and call DataBindingUtil.bind, then setVariable(id, item)
        View row = inflater.inflate(R.layout.friend_recipient_item, null, false);
        FriendRecipientItemBinding binding = DataBindingUtil.bind(row);
        assertTrue(binding instanceof FriendRecipientItemBindingImpl);
        // bind leaves the binding reachable from the root view, so getBinding returns the very
        // same object.
        assertSame(binding, DataBindingUtil.getBinding(row));

        Friend friend = new Friend("Anna", null, "token-1", "accepted", "room-1");
        // A raw id; getFriend returning this Friend later shows that 27 is the id of this layout's
        // friend variable.
        assertTrue(binding.setVariable(27, friend));
        // Setting a variable only marks the binding as pending until executePendingBindings runs.
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();

        assertEquals("Anna", binding.friendName.getText().toString());
        assertSame(friend, binding.getFriend());
        assertNotNull(binding.deleteFriendBtn);
        // an id of another layout's variable is refused
        assertEquals(false, binding.setVariable(BR.pattern, friend));
    }

    @Test
    public void rootMapperNamesTheAppVariables() {
        // the root mapper merges this package's mapper and the ones its collectDependencies names
        assertEquals("userModel", DataBindingUtil.convertBrIdToString(BR.userModel));
        // A raw id as well; its name must come from the merged mapper.
        assertEquals("stat_item", DataBindingUtil.convertBrIdToString(96));
    }
}
