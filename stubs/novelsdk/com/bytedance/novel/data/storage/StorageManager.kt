// Stand-in for the novel SDK's storage lookup: one instance of each storage class, made on first
// use.
package com.bytedance.novel.data.storage

private val storages = HashMap<Class<*>, Any>()

@Synchronized
fun <T : Any> getStorageImpl(clazz: Class<T>): T {
    @Suppress("UNCHECKED_CAST")
    return storages.getOrPut(clazz) { clazz.getDeclaredConstructor().newInstance() } as T
}
