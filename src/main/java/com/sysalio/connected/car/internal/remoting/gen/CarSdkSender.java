/*
 * Turns each CarSdk callback into an Android Intent and passes it to the inherited send method.
 * Every method builds the Intent action from mAppId, which this class does not declare, followed
 * by "#" and a fixed signature text. It then stores each argument as an extra keyed by its
 * position ("arg0", "arg1", "arg2"). No state is kept between calls. mAppId is read on every call,
 * so it must be set before the first callback; a null mAppId makes the action start with the text
 * "null".
 */
package com.sysalio.connected.car.internal.remoting.gen;

import android.content.Intent;

import com.sysalio.remoting.core.BaseSender;
import com.sysalio.connected.car.internal.remoting.CarSdk;

/**
 * A receiver that matches on the action must use the signature text exactly as written here,
 * including the java.lang. prefixes, the parameter names and the ", " separator. Changing any of
 * that text produces a different action.
 */
public class CarSdkSender extends BaseSender implements CarSdk {

    public void onFastBackwardStopped() {
        // Parameterless callbacks attach no extras. With an mAppId of A, the action here is
        // "A#onFastBackwardStopped()".
        Intent lIntent = new Intent(mAppId + "#onFastBackwardStopped()");
        send(lIntent);   
    }    
    
    public void onRequestPlaylist() {
        Intent lIntent = new Intent(mAppId + "#onRequestPlaylist()");
        send(lIntent);   
    }    
    
    public void onFastForwardStopped() {
        Intent lIntent = new Intent(mAppId + "#onFastForwardStopped()");
        send(lIntent);   
    }    
    
    public void onPopupActionClick(String arg0) {
        // The parameter name arg0 is part of the action text. This keeps each one-String callback,
        // such as onClick or onExit, on its own action even though their extras look the same.
        Intent lIntent = new Intent(mAppId + "#onPopupActionClick(java.lang.String arg0)");	
    	// The key is the argument position, not a meaningful name. A null String is still put
    	// under "arg0".
    	lIntent.putExtra("arg0", arg0);		
        send(lIntent);   
    }    
    
    public void onSuggestionSelected(String arg0, int arg1) {
        // The int is stored with the int overload of putExtra. A reader must therefore fetch it as
        // an int extra.
        Intent lIntent = new Intent(mAppId + "#onSuggestionSelected(java.lang.String arg0, int arg1)");	
    	lIntent.putExtra("arg0", arg0);		
    	lIntent.putExtra("arg1", arg1);		
        send(lIntent);   
    }    
    
    public void onWaitingAnimationCanceled(String arg0) {
        Intent lIntent = new Intent(mAppId + "#onWaitingAnimationCanceled(java.lang.String arg0)");	
    	lIntent.putExtra("arg0", arg0);		
        send(lIntent);   
    }    
    
    public void onOptionsSelected(String arg0, int[] arg1) {
        Intent lIntent = new Intent(mAppId + "#onOptionsSelected(java.lang.String arg0, int[] arg1)");	
    	lIntent.putExtra("arg0", arg0);		
    	// Stored with the int[] overload, so it must be read back as an int array under "arg1".
    	lIntent.putExtra("arg1", arg1);		
        send(lIntent);   
    }    
    
    public void onVehicleLanguageChanged(String arg0) {
        Intent lIntent = new Intent(mAppId + "#onVehicleLanguageChanged(java.lang.String arg0)");	
    	lIntent.putExtra("arg0", arg0);		
        send(lIntent);   
    }    
    
    public void onTransferringError() {
        Intent lIntent = new Intent(mAppId + "#onTransferringError()");
        send(lIntent);   
    }    
    
    public void onTransferringDone() {
        Intent lIntent = new Intent(mAppId + "#onTransferringDone()");
        send(lIntent);   
    }    
    
    public void onExit(String arg0) {
        Intent lIntent = new Intent(mAppId + "#onExit(java.lang.String arg0)");	
    	lIntent.putExtra("arg0", arg0);		
        send(lIntent);   
    }    
    
    public void onCreate(String arg0) {
        Intent lIntent = new Intent(mAppId + "#onCreate(java.lang.String arg0)");	
    	lIntent.putExtra("arg0", arg0);		
        send(lIntent);   
    }    
    
    public void onDestroy(String arg0) {
        Intent lIntent = new Intent(mAppId + "#onDestroy(java.lang.String arg0)");	
    	lIntent.putExtra("arg0", arg0);		
        send(lIntent);   
    }    
    
    public void onInput(String arg0, String arg1) {
        Intent lIntent = new Intent(mAppId + "#onInput(java.lang.String arg0, java.lang.String arg1)");	
    	lIntent.putExtra("arg0", arg0);		
    	lIntent.putExtra("arg1", arg1);		
        send(lIntent);   
    }    
    
    public void onCDSUpdate(int arg0, String[] arg1) {
        Intent lIntent = new Intent(mAppId + "#onCDSUpdate(int arg0, java.lang.String[] arg1)");	
    	// The argument order here is int first, then String[]. This is the reverse of several
    	// String-first callbacks, so the keys do not imply types.
    	lIntent.putExtra("arg0", arg0);		
    	lIntent.putExtra("arg1", arg1);		
        send(lIntent);   
    }    
    
    public void onRecording() {
        Intent lIntent = new Intent(mAppId + "#onRecording()");
        send(lIntent);   
    }    
    
    public void onClick(String arg0) {
        Intent lIntent = new Intent(mAppId + "#onClick(java.lang.String arg0)");	
    	lIntent.putExtra("arg0", arg0);		
        send(lIntent);   
    }    
    
    public void onTransferring(int arg0, byte[] arg1) {
        Intent lIntent = new Intent(mAppId + "#onTransferring(int arg0, byte[] arg1)");	
    	lIntent.putExtra("arg0", arg0);		
    	// The byte payload travels as a byte[] extra under "arg1", next to the int under "arg0".
    	lIntent.putExtra("arg1", arg1);		
        send(lIntent);   
    }    
    
    public void onPlaylistClick(int arg0) {
        Intent lIntent = new Intent(mAppId + "#onPlaylistClick(int arg0)");	
    	lIntent.putExtra("arg0", arg0);		
        send(lIntent);   
    }    
    
    public void onInputResult(String arg0, String arg1) {
        Intent lIntent = new Intent(mAppId + "#onInputResult(java.lang.String arg0, java.lang.String arg1)");	
    	lIntent.putExtra("arg0", arg0);		
    	lIntent.putExtra("arg1", arg1);		
        send(lIntent);   
    }    
    
    public void onPlay() {
        Intent lIntent = new Intent(mAppId + "#onPlay()"); 
        send(lIntent);   
    }    
    
    public void onPlayerNext() {
        Intent lIntent = new Intent(mAppId + "#onPlayerNext()"); 
        send(lIntent);   
    }    
    
    public void onPlayerPrev() {
        Intent lIntent = new Intent(mAppId + "#onPlayerPrev()"); 
        send(lIntent);   
    }    
    
    public void onSelect(String arg0) {
        Intent lIntent = new Intent(mAppId + "#onSelect(java.lang.String arg0)");	
    	lIntent.putExtra("arg0", arg0);		
        send(lIntent);   
    }    
    
    public void onRawCdsUpdate(String arg0, String arg1) {
        Intent lIntent = new Intent(mAppId + "#onRawCdsUpdate(java.lang.String arg0, java.lang.String arg1)");	
    	lIntent.putExtra("arg0", arg0);		
    	lIntent.putExtra("arg1", arg1);		
        send(lIntent);   
    }    
    
    public void onPause() {
        Intent lIntent = new Intent(mAppId + "#onPause()"); 
        send(lIntent);   
    }    
    
    public void onFastForward() {
        Intent lIntent = new Intent(mAppId + "#onFastForward()"); 
        send(lIntent);   
    }    
    
    public void onFastBackward() {
        Intent lIntent = new Intent(mAppId + "#onFastBackward()"); 
        send(lIntent);   
    }    
    
    public void onEnter(String arg0) {
        Intent lIntent = new Intent(mAppId + "#onEnter(java.lang.String arg0)");	
    	lIntent.putExtra("arg0", arg0);		
        send(lIntent);   
    }    
    
    public void onInit(String[] arg0, String[] arg1) {
        // The two onInit overloads differ only in their signature text, so each arrives under its
        // own action.
        Intent lIntent = new Intent(mAppId + "#onInit(java.lang.String[] arg0, java.lang.String[] arg1)");	
    	lIntent.putExtra("arg0", arg0);		
    	lIntent.putExtra("arg1", arg1);		
        send(lIntent);   
    }    
    
    public void onInit(String[] arg0, String[] arg1, boolean arg2) {
        Intent lIntent = new Intent(mAppId + "#onInit(java.lang.String[] arg0, java.lang.String[] arg1, boolean arg2)");	
    	lIntent.putExtra("arg0", arg0);		
    	lIntent.putExtra("arg1", arg1);		
    	// Only the three-argument onInit adds "arg2", stored as a boolean extra.
    	lIntent.putExtra("arg2", arg2);		
        send(lIntent);   
    }    

}
