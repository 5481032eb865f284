package j4

// The Datatransport runtime component as AppBootstrap builds it: its providers.
class j_2 {
    var b: Any? = null
    var c: Any? = null
    var d: Any? = null
    var f: Any? = null
    var g: Any? = null
    var h: Any? = null
}
