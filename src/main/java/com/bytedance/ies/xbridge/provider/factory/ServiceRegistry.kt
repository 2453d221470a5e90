/*
 * Maps each class to a single Provider. Every registration replaces the previous provider and
 * releases it first, so value, factory and weak registrations can take each other's place.
 */
package com.bytedance.ies.xbridge.provider.factory

class ServiceRegistry {
    private val providers = mutableMapOf<Class<*>, Provider<*>>()

    fun <T> get(clazz: Class<T>): T? {
        return providers[clazz]?.get()?.run {
            // get returns null unless the provided object is an instance of the requested class,
            // which catches a provider registered under a mismatched type.
            if (clazz.isAssignableFrom(javaClass)) {
                this
            } else {
                null
            }
        } as? T
    }

    fun <T> register(clazz: Class<T>, value: T?) {
        registerProvider(clazz, ValueProvider(value))
    }

    fun <T> registerProvider(clazz: Class<T>, provider: Provider<out T>) {
        providers[clazz]
            ?.let {
                // Registering the same provider instance again skips release, which for a
                // ValueProvider or WeakProvider would clear the value it goes on serving.
                if (it === provider) null else it
            }?.release()
        providers[clazz] = provider
    }

    fun <T> registerFactory(clazz: Class<T>, provider: () -> T) {
        providers[clazz]?.release()
        providers[clazz] = FactoryProvider(provider)
    }

    fun <T> registerWeak(clazz: Class<T>, value: T?) {
        registerProvider(clazz, WeakProvider(value))
    }

    class FactoryProvider<T>(private val factory: () -> T) : Provider<T> {
        override fun get(): T? = factory.invoke()

        override fun release() {

        }
    }
}
