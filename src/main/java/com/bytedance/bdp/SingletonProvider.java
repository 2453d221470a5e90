/*
 * Holds one lazily created SingletonProvider; getInstance locks on the class only while the
 * instance is still null, then returns the stored one.
 */
package com.bytedance.bdp;

public class SingletonProvider {
    private static SingletonProvider instance;
    private SingletonProvider() {
    }
    public static SingletonProvider getInstance() {
        if (instance == null){
            synchronized (SingletonProvider.class){
                if(instance == null){
                    instance = new SingletonProvider();
                }
            }
        }
        return instance;
    }
}
