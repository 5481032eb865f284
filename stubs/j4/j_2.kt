// Stand-in for the Datatransport runtime component as AppBootstrap builds it: its providers.
package j4

class j_2 {
    var b: Any? = null
    var c: Any? = null
    var d: Any? = null
    var f: Any? = null
    var g: Any? = null
    var h: Any? = null
}
