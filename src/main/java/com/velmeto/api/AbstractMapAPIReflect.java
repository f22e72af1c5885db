/*
 * Base for wrappers that call a map library's classes through reflection. It resolves the class
 * from a short name via VelmeToAPIManager and holds an optional target instance. Failures are
 * logged or printed rather than thrown, so a failed lookup leaves mClass null and later calls
 * return null.
 */
package com.velmeto.api;

import android.util.Log;

public abstract class AbstractMapAPIReflect {

    protected Object mInstance;
    protected Class<?> mClass;

    protected AbstractMapAPIReflect(){

    }

    protected AbstractMapAPIReflect(String cls) {
        try {
            // The part of the name after the first underscore is the simple class name. With no
            // underscore, the whole name is used.
            mClass = Class.forName(VelmeToAPIManager.INSTANCE.getFullNameByClassName(cls));
        } catch (ClassNotFoundException e) {
            Log.e(Constants.TAG, e.toString());
        }
    }

    protected AbstractMapAPIReflect(String cls, boolean isInnerClass) {
        try {
            if (isInnerClass) {
                // Nested classes are loaded by their binary name: the mapped package name, a $,
                // then the suffix after the first underscore.
                mClass = Class.forName(VelmeToAPIManager.INSTANCE.getPackageNameByClassName(cls) + "$" + cls.substring(cls.indexOf('_') + 1));
            } else {
                mClass = Class.forName(VelmeToAPIManager.INSTANCE.getFullNameByClassName(cls));
            }
        } catch (ClassNotFoundException e) {
            Log.e(Constants.TAG, e.toString());
        }
    }

    protected AbstractMapAPIReflect(String cls, Object instance) {
        try {
            mClass = Class.forName(VelmeToAPIManager.INSTANCE.getFullNameByClassName(cls));
            mInstance = instance;
        } catch (ClassNotFoundException e) {
            Log.e(Constants.TAG, e.toString());
        }
    }

    public Object getInstance() {
        return mInstance;
    }

    public void setInstance(Object instance) {
        mInstance = instance;
    }

    public Class<?> getSelectedMapAPIClass() {
        return mClass;
    }

    protected Object invokeNoParamsMethodByName(String method) {
        try {
            // A null instance suits static methods. Any failure, including a missing class or
            // method, yields null.
            return mClass.getMethod(method).invoke(mInstance);
        } catch (Exception e) {
           e.printStackTrace();
        }

        return null;
    }

    protected Object invokeMethodByName(String method, Class<?> clz, Object value){
        try {
            return  mClass.getMethod(method, clz).invoke(mInstance, value);
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

}
