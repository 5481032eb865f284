// Stand-in for the OneSignal SDK's log level enum.
package pushlog

/**
 * OneSignal also has FATAL, ERROR, WARN, INFO and DEBUG levels.
 */
enum class DebugLevel { NONE, VERBOSE }
