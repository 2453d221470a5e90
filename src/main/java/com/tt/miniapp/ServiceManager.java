/*
 * Holds one service instance per class in a map, seeded in the constructor with a LifeCycleManager
 * and filled by createService, which builds a service reflectively from a constructor taking the
 * application object. getService only looks the class up, so it returns null until that class has
 * been created.
 */
package com.tt.miniapp;

import com.tt.miniapphost.AppBrandLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务管理器
 */
public final class ServiceManager {

    private LifeCycleManager lifeCycleManager;
    /**
     * Keyed by the exact class passed in; creating the same class again replaces the earlier
     * instance.
     */
    private Map<Class, ServiceBase> services;

    private AppbrandApplicationImpl context;

    public ServiceManager(AppbrandApplicationImpl applicationContext) {
        context = applicationContext;
        services = new HashMap<>();

        // 生命周期管理
        lifeCycleManager = new LifeCycleManager(applicationContext);
        services.put(LifeCycleManager.class, lifeCycleManager);
    }

    @SuppressWarnings("unchecked")
    <T extends ServiceBase> T getService(Class<T> clazz) {
        return (T) services.get(clazz);
    }

    public <T extends ServiceBase> T createService(Class<T> clazz) {
        try {
            // The service class must declare a constructor taking exactly AppbrandApplicationImpl;
            // setAccessible lets it be private. Any reflective failure is logged, returns null and
            // stores nothing.
            Constructor<T> serviceConstructor = clazz.getDeclaredConstructor(AppbrandApplicationImpl.class);
            serviceConstructor.setAccessible(true);
            T service = serviceConstructor.newInstance(context);
            services.put(clazz, service);
            return service;

        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            AppBrandLogger.e("AppbrandServiceManager", "Register service failed: " + clazz.getSimpleName(), e);
            return null;
        }
    }
}
