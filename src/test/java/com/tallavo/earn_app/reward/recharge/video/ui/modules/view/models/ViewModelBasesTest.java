/*
 * Robolectric tests for two view-model bases, each built on the real application object. The first
 * test registers observers on vmState through a hand-made resumed lifecycle owner, sets values
 * directly and checks which observer lists received them. The second test feeds
 * triggerPlaceHolders an empty list and then a one-row list, and reads the placeholder and list
 * visibility values after each call. Each test creates its own model and owners, so no state
 * carries over between them.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Rules of the view-model bases: one-off states (vmState is a SingleLiveEvent) and the
 * list/placeholder switch of the list models.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewModelBasesTest {

    /**
     * Minimal LifecycleOwner whose registry is moved to RESUMED in the constructor. Observers
     * registered with it therefore count as active, and LiveData setValue calls reach them
     * straight away on the test thread; an owner left in INITIALIZED would get no callbacks.
     */
    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void vmStateDeliversEachStateOnceAndDoesNotReplay() {
        BaseAndroidViewModel vm = new BaseAndroidViewModel((Application) RuntimeEnvironment.getApplication());
        Owner owner = new Owner();
        List<ViewModelState> first = new ArrayList<>();
        vm.getVmState().observe(owner, first::add);

        ViewModelState error = new ViewModelState.ErrorState("no network");
        vm.getVmState().setValue(error);
        assertEquals(Collections.singletonList(error), first);

        // a screen that subscribes later (e.g. after rotation) does not get the old error again
        List<ViewModelState> late = new ArrayList<>();
        // A fresh active owner is used here because plain LiveData would replay its current value,
        // the error, to a new active observer. The empty list proves the event is not re-sent.
        vm.getVmState().observe(new Owner(), late::add);
        assertTrue(late.isEmpty());

        ViewModelState done = new ViewModelState.SuccessState<>("ok");
        vm.getVmState().setValue(done);
        // a new state reaches one screen, once
        assertEquals(Arrays.asList(error, done), first);
        assertTrue(late.isEmpty());
    }

    @Test
    public void emptyListShowsThePlaceholderInsteadOfTheList() {
        BaseViewModelForLists<String> vm = new BaseViewModelForLists<>((Application) RuntimeEnvironment.getApplication());
        vm.triggerPlaceHolders(Collections.emptyList());
        // Values are read only after the main looper is idled, so anything triggerPlaceHolders
        // queued on the main thread has run.
        ShadowLooper.idleMainLooper();
        // getValue returns an Integer. The cast unboxes it so assertEquals compares ints, and it
        // would throw NullPointerException if no value had been set.
        assertEquals(View.VISIBLE, (int) vm.getPlaceholderState().getValue());
        assertEquals(View.GONE, (int) vm.getListState().getValue());

        // A one-element list flips both values back, which shows the switch follows each call
        // rather than being set once.
        vm.triggerPlaceHolders(Collections.singletonList("row"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, (int) vm.getPlaceholderState().getValue());
        assertEquals(View.VISIBLE, (int) vm.getListState().getValue());
    }
}
