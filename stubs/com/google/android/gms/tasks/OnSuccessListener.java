// Stand-in for Google Play services' tasks (com.google.android.gms.tasks): the results of the Google
// services stood in for here (Firebase, Places), completed by their stand-ins.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
