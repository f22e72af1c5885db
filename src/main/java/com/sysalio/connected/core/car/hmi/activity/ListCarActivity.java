/*
 * A car screen with five lists, each with a name label, plus one header label and one shared body
 * label used for both the waiting animation and error messages. Showing a waiting state or an
 * error hides the lists and names and records which names were visible. Hiding it restores them.
 * Two flags are updated on the calling thread before the widget changes are queued with
 * runOnCarThread, so repeated show or hide calls do nothing. Subclasses supply the widget ids per
 * layout. In onCreate, click listeners and the two labels must be set up before any other method
 * runs.
 */
package com.sysalio.connected.core.car.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;

import org.apache.etch.util.TimeoutException;

public abstract class ListCarActivity extends BaseCarActivity {

    /**
     * Number of lists and labels per screen. Every loop runs over indexes 0 to 4, so subclasses
     * must supply a widget for each of them.
     */
    public static final int MAX_LIST_NUMBER = 5;

    protected final Logger sLogger = Logger.getLogger("connected.car.core");

    /**
     * Snapshot of each name label's visibility, taken when the names are hidden. It is null while
     * no snapshot is held.
     */
    private boolean[] mListNamesVisibility;
    /**
     * Both flags change on the caller's thread before the widget work is queued. A second call
     * reads the new value, even if the car thread has not yet run the first task.
     */
    private boolean mIsWaitingAnimationVisible = false;
    private boolean mIsErrorMessageVisible = false;

    /**
     * The same label shows the body text of the waiting state and the error text.
     */
    private CarLabel mWaitingErrorBody;
    private CarLabel mWaitingHeader;


    public abstract int getWaitingHeaderLabelId();

    public abstract int getWaitingErrorBodyLabelId();

    public abstract CarList getListView(int listIndex);

    public abstract CarLabel getListLabel(int index);

    @Override
    public void onCreate() {
        super.onCreate();

        // getListView must return a widget for each index here, because listView.getId() is called
        // on it directly. Each listener keeps its list index, which later becomes part of the
        // routing key.
        for (int listId = 0; listId < MAX_LIST_NUMBER; listId++) {
            CarList listView = getListView(listId);

            sLogger.d("setOnItemClickListener(listId = %d)", listView.getId());

            listView.setOnItemClickListener(new ListItemClickListener(listId));
        }
        // The waiting and error labels are looked up only once, here. The show and hide methods
        // below depend on them being set.
        mWaitingHeader = (CarLabel) findWidgetById(getWaitingHeaderLabelId());
        mWaitingErrorBody = (CarLabel) findWidgetById(getWaitingErrorBodyLabelId());

    }



    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The waiting animation is hidden before the error. That way, if an error is still
        // showing, the body label stays up until hideError hides it. clearLists then empties all
        // lists and labels, whatever hideError restored.
        hideWaitingAnimation();
        hideError();
        clearLists();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }




    @Override
    public void showWaitingAnimation(final String headerMsg, final String bodyMsg) {
        // Only the first call acts until hideWaitingAnimation runs. Names are snapshotted and
        // hidden, and lists hidden, before the header and body are queued.
        if (!mIsWaitingAnimationVisible) {
            mIsWaitingAnimationVisible = true;

            showListNames(false);
            hideLists();

            runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mWaitingHeader.setText(headerMsg);
                        // A null body is shown as an empty string.
                        mWaitingErrorBody.setText(bodyMsg == null ? "" : bodyMsg);
                        mWaitingHeader.setVisible(true);
                        mWaitingHeader.startWaitingAnimation();
                        mWaitingErrorBody.setVisible(true);
                    } catch (IllegalStateException e) {
                        sLogger.w("showWaitingAnimation() call failed");
                    } catch (ConnectionException e) {
                        sLogger.w("showWaitingAnimation() call failed");
                        // A ConnectionException is passed on only when a TimeoutException caused
                        // it. Other failures are just logged, and the screen state flag stays set.
                        if (e.getCause() instanceof TimeoutException) {
                            throw e;
                        }
                    } catch (PermissionDeniedException e) {
                        sLogger.w("showWaitingAnimation() call failed");
                    }
                }
            });
        }
    }

    /**
     * Runs only if the animation is showing. Unless an error is showing, the lists and names are
     * restored after the hide task is queued, which keeps the order on the car thread.
     */
    @Override
    public void hideWaitingAnimation() {
        if (mIsWaitingAnimationVisible) {
            mIsWaitingAnimationVisible = false;
            // The error flag is read now, so the queued task acts on the state at call time. With
            // an error showing, the body text stays and the lists stay hidden.
            final boolean keepErrorBody = mIsErrorMessageVisible;

            runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mWaitingHeader.stopWaitingAnimation();
                        mWaitingHeader.setVisible(false);
                        if (!keepErrorBody) {
                            mWaitingErrorBody.setVisible(false);
                        }
                    } catch (ConnectionException e) {
                        sLogger.w("hideWaitingAnimation() call failed");
                        if (e.getCause() instanceof TimeoutException) {
                            throw e;
                        }
                    } catch (PermissionDeniedException e) {
                        sLogger.w("hideWaitingAnimation() call failed");
                    }
                }
            });

            if (!keepErrorBody) {
                showLists();
                showListNames(true);
            }
        }
    }

    /**
     * Shows an error message on the car screen.
     * @param errorMsg the error message to be shown
     */
    @Override
    public void showError(final String errorMsg) {
        // Only the first call acts until hideError runs. The error text goes into the body label
        // that the waiting animation also uses.
        if (!mIsErrorMessageVisible) {
            mIsErrorMessageVisible = true;

            showListNames(false);
            hideLists();

            runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mWaitingErrorBody.setText(errorMsg);
                        mWaitingErrorBody.setVisible(true);
                    } catch (IllegalStateException e) {
                        sLogger.w("showError() call failed");
                    } catch (ConnectionException e) {
                        sLogger.w("showError() call failed");
                        if (e.getCause() instanceof TimeoutException) {
                            throw e;
                        }
                    } catch (PermissionDeniedException e) {
                        sLogger.w("showError() call failed");
                    }
                }
            });
        }
    }

    /**
     * Hides an error message on the car screen.
     */
    private void hideError() {
        // Lists and names are restored on the caller's thread before the queued task hides the
        // body label.
        if (mIsErrorMessageVisible) {
            mIsErrorMessageVisible = false;
            showLists();
            showListNames(true);

            runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mWaitingErrorBody.setVisible(false);
                    } catch (IllegalStateException e) {
                        sLogger.w("hideError() call failed");
                    } catch (ConnectionException e) {
                        sLogger.w("hideError() call failed");
                        if (e.getCause() instanceof TimeoutException) {
                            throw e;
                        }
                    } catch (PermissionDeniedException e) {
                        sLogger.w("hideError() call failed");
                    }
                }
            });
        }
    }


    /**
     * Each label is registered under "<current ident>:<index><name>", and each list under
     * "<current ident>:<index>". For a current ident of L and index 2, the keys are "L:2<name>"
     * and "L:2".
     */
    @Override
    protected void registerWidgets() {
        for (int imageListIndex = 0; imageListIndex < ListCarActivity.MAX_LIST_NUMBER; ++imageListIndex) {
            getCoreManager().putObject(
                    String.format("%s:%d<name>", getCoreManager().getCurrentIdent(), imageListIndex),
                    getListLabel(imageListIndex));

            getCoreManager().putObject(
                    String.format("%s:%d", getCoreManager().getCurrentIdent(), imageListIndex),
                    getListView(imageListIndex));
        }
    }

    @Override
    protected void registerActivityClasses() {
        sLogger.d("L registerActivityClasses() ident = %s", getIdent());

        // All five layout variants are registered under the one ident "L", in array order 0 to 4.
        getCoreManager().putActivityClasses(getIdent(),
                new Class[] {ListCarActivity0.class, ListCarActivity1.class, ListCarActivity2.class, ListCarActivity3.class, ListCarActivity4.class});
    }

    /**
     * Starts the target activity for a clicked list item.
     */
    private class ListItemClickListener implements CarList.OnItemClickListener {
        /**
         * Index of the list this listener is attached to, 0 to 4.
         */
        private final int mListIndex;

        public ListItemClickListener(int id) {
            this.mListIndex = id;
        }

        @Override
        public void onItemClick(CarList carList, int itemIndex) {
            sLogger.d("onItemClick(%d, %d)", carList.getId(), itemIndex);

            // The key has the form "<current ident>:<list>:<item>". A click on item 3 of list 1,
            // with current ident L, gives "L:1:3". The activity's own class is passed along with
            // it.
            String key = String.format("%s:%d:%d",
                    mCoreManager.getCurrentIdent(), mListIndex, itemIndex);

            startTargetActivity(ListCarActivity.this.getClass(), key);
        }
    }

    /**
     * Hides the list names and remembers their visibility, or restores the
     * remembered visibility.
     */
    private void showListNames(boolean isVisible) {
        // A restore with no snapshot does nothing. This keeps labels that were never hidden by
        // this code from being switched on.
        if (isVisible && mListNamesVisibility == null) {
            return;
        }

        if (!isVisible) {
            // A fresh snapshot replaces any earlier one on every hide. Visibility is read on the
            // caller's thread. For example, if only labels 0 and 1 are visible, the snapshot is
            // {true, true, false, false, false}, and a restore shows only those two.
            mListNamesVisibility = new boolean[MAX_LIST_NUMBER];
        }

        for (int i = 0; i < MAX_LIST_NUMBER; i++) {
            final int listNumber = i;
            final CarLabel label = getListLabel(listNumber);

            // The value is copied into a final local so the queued task sees this label's own
            // value.
            final boolean showLabel;
            if (!isVisible) {
                mListNamesVisibility[listNumber] = label.isVisible();
                showLabel = isVisible;
            } else {
                showLabel = mListNamesVisibility[listNumber];
            }

            runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        label.setVisible(showLabel);
                    } catch (ConnectionException e) {
                        sLogger.w("showListNames() call failed");
                        if (e.getCause() instanceof TimeoutException) {
                            throw e;
                        }
                    } catch (PermissionDeniedException e) {
                        sLogger.w("showListNames() call failed");
                    }
                }
            });
        }

        if (isVisible) {
            // The snapshot is dropped after a restore, so a second restore returns early.
            mListNamesVisibility = null;
        }
    }

    /**
     * Shows the lists that have items.
     */
    private void showLists() {
        // A list is shown only if it has an adapter with at least one item. Lists with no adapter
        // or no items are hidden.
        runOnCarThread( new Runnable() {
            @Override
            public void run() {
                for (int listId = 0; listId < MAX_LIST_NUMBER; listId++) {
                    CarListAdapter adapter = getListView(listId).getAdapter();
                    try {
                        if (adapter != null) {
                            getListView(listId).setVisible(!getListView(listId).getAdapter().isEmpty());
                        } else  {
                            getListView(listId).setVisible(false);
                        }
                    } catch (ConnectionException e) {
                        // A failure on one list is logged and the loop moves on to the next. A
                        // timeout is passed on and ends the loop.
                        sLogger.w("showLists() call failed");
                        if (e.getCause() instanceof TimeoutException) {
                            throw e;
                        }
                    } catch (PermissionDeniedException e) {
                        sLogger.w("showLists() call failed");
                    }
                }
            }
        });
    }

    /**
     * Hide the lists.
     */
    private void hideLists() {
        runOnCarThread( new Runnable() {
            @Override
            public void run() {
                for (int listId = 0; listId < MAX_LIST_NUMBER; listId++) {
                    try {
                        // All five lists are hidden whether or not they have items.
                        getListView(listId).setVisible(false);
                    } catch (ConnectionException e) {
                        sLogger.w("hideLists() call failed");
                        if (e.getCause() instanceof TimeoutException) {
                            throw e;
                        }
                    } catch (PermissionDeniedException e) {
                        sLogger.w("hideLists() call failed");
                    }
                }

            }
        });
    }

    /**
     * Clear the lists.
     */
    private void clearLists() {
        sLogger.d("clearLists()");
        runOnCarThread( new Runnable() {
            @Override
            public void run() {
               for (int listId = 0; listId < MAX_LIST_NUMBER; listId++) {

                    // Each adapter is emptied and then notified, so the widget drops its items.
                    // The name label is blanked and hidden, and the list is hidden.
                    CarListAdapter adapter = getListView(listId)
                        .getAdapter();

                    try {
                        if (adapter != null) {
                            adapter.clear();
                            adapter.notifyItemsChanged();
                        }
                        getListLabel(listId).setText("");

                        getListLabel(listId).setVisible(false);
                        getListView(listId).setVisible(false);

                    } catch (IllegalStateException e) {
                        sLogger.w("clearLists() call failed");
                    } catch (ConnectionException e) {
                        sLogger.w("clearLists() call failed");
                        if (e.getCause() instanceof TimeoutException) {
                            throw e;
                        }
                    } catch (PermissionDeniedException e) {
                        sLogger.w("clearLists() call failed");
                    }
                }
            }
        });
    }

    /**
     * The method is final, so every subclass shares the ident "L". That ident is the one
     * registerActivityClasses uses.
     */
    @Override
    public final String getIdent() {
        return "L";
    }
}
