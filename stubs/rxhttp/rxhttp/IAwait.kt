// Stand-in for RxHttp (rxhttp.IAwait, the older name of Await), which no registry serves.
package rxhttp

typealias IAwait<T> = rxhttp.wrapper.coroutines.Await<T>
