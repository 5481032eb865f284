package app.ads

typealias InterstitialLoadCallback = AdLoadCallback
