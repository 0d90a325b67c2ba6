/*
 * Subclasses supply the layout, whether a toolbar is used and the list of parent class names; the
 * base class wires these together in onCreate and in the handling of the Up item. The layout must
 * be set before the toolbar is looked up, which is why onCreate calls setContentView first. Up
 * looks for the first loadable listed class other than the activity's own. If one is found, Up
 * starts it with FLAG_ACTIVITY_CLEAR_TOP. In every case Up then finishes the current screen.
 */
package com.myapp.Fruits.WallpaperHd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of the app's screens: sets the subclass's layout, makes its Toolbar the action bar and
 * takes Up to the parent screen.
 */
public abstract class AndromoActivity extends AppCompatActivity {

    /**
     * Finds the parent screen among the class names the activity lists, leaving out the activity
     * itself.
     */
    public static class ParentNavigationHelper {
        /**
         * The style argument is ignored: Up is shown exactly when findParentClass finds a loadable
         * class other than the activity's own.
         */
        public boolean isParentReachable(AndromoActivity activity, String style) {
            return findParentClass(activity) != null;
        }

        static Class<?> findParentClass(AndromoActivity activity) {
            // Names are tried in array order and the first loadable one wins; the activity's own
            // name is skipped so Up never restarts the same screen.
            for (String className : activity.getParentClassNamesArray()) {
                if (!className.equals(activity.getClass().getName())) {
                    try {
                        // A name that does not resolve is skipped silently and the next one is
                        // tried.
                        return Class.forName(className);
                    } catch (ClassNotFoundException e) {
                    }
                }
            }
            // Null when the array is empty or holds only the activity's own name and names that do
            // not load.
            return null;
        }
    }

    protected abstract void setContentView();

    protected abstract boolean isToolbarEnabled();

    protected abstract boolean isParentReachable();

    public abstract String[] getParentClassNamesArray();

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the toolbar lookup below, which finds R.id.toolbar only once the layout
        // is in place.
        setContentView();
        if (isToolbarEnabled()) {
            setSupportActionBar(findViewById(R.id.toolbar));
            // getSupportActionBar is not null here because a toolbar was just set.
            getSupportActionBar().setDisplayHomeAsUpEnabled(isParentReachable());
        }
    }

    protected void setToolbarTitle(int titleResId) {
        setTitle(titleResId);
    }

    /**
     * Called when the screen may load its ads; screens with an ad container override it.
     */
    public void onDelayedAdLoad() {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Class<?> parentClass = ParentNavigationHelper.findParentClass(this);
            if (parentClass != null) {
                // CLEAR_TOP brings back a parent already in the task and drops the screens above
                // it, rather than stacking a new copy.
                startActivity(new Intent(this, parentClass).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
            // Finishes even when no parent was found, so Up then behaves like Back.
            finish();
            return true;
        }
        // Every other item goes to AppCompatActivity's own handling.
        return super.onOptionsItemSelected(item);
    }
}
