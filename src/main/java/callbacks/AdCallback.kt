package callbacks

typealias AdCallback = adcallback.AdCallback
