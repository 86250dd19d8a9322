/*
 * Inflates each layout id that the app's data binding mapper lists, using a fully set-up
 * AppCompatActivity. It gathers every problem into one assertion message rather than stopping at
 * the first: an id with no resource, an inflate that gives no binding or root, a View field left
 * null, or any exception or linkage error reported by its innermost cause.
 */
package com.solrerio;

import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every layout the app's mapper knows inflates through its binding class, each view slot filled with the type it casts to. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // an activity under the app's theme (the manifest's application theme), as the screens inflate these layouts
        AppCompatActivity context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(context);
        Resources resources = context.getResources();
        StringBuilder failures = new StringBuilder();
        // keyAt reads layoutIdLookup by position, so its keys are taken as the layout ids; its
        // values are not used here.
        for (int i = 0; i < DataBinderMapperImpl.layoutIdLookup.size(); i++) {
            int layoutId = DataBinderMapperImpl.layoutIdLookup.keyAt(i);
            String name;
            try {
                // The entry name labels any later failure; an id the resources don't hold is
                // reported in hex and skipped.
                name = resources.getResourceEntryName(layoutId);
            } catch (Resources.NotFoundException e) {
                failures.append("\n0x").append(Integer.toHexString(layoutId)).append(": no such layout");
                continue;
            }
            try {
                // The new FrameLayout lets the inflater build the root's layout params, and
                // attachToParent false makes DataBindingUtil bind the returned view itself rather
                // than the children added to a parent.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
                if (binding == null || binding.getRoot() == null) {
                    failures.append('\n').append(name).append(": no binding");
                    continue;
                }
                // getFields lists only public fields, inherited ones included; of these, only
                // final instance fields typed as a View are checked, so a null one is a view slot
                // the layout never filled.
                for (Field field : binding.getClass().getFields()) {
                    if (Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())
                            && View.class.isAssignableFrom(field.getType()) && field.get(binding) == null) {
                        failures.append('\n').append(name).append(": ").append(binding.getClass().getSimpleName()).append('.').append(field.getName()).append(" is null");
                    }
                }
            } catch (Exception | LinkageError e) {
                // Reflection and inflation wrap the underlying error, so the chain is followed to
                // its last cause to report the real problem.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.append('\n').append(name).append(": ").append(cause);
            }
        }
        // Each failure adds its own line, so one run lists every broken layout.
        assertTrue(failures.toString(), failures.length() == 0);
    }
}
