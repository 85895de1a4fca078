// Stand-in for mojito (net.mikaelzero.mojito): makes one instance (e.g. a progress) per page.
package net.mikaelzero.mojito.loader

interface InstanceLoader<T> {
    fun providerInstance(): T
}
