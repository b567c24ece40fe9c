// Stand-in for Firebase Remote Config's ConfigContainer (no registry here serves the SDK): the fetched values and
// when they were fetched.
package com.google.firebase.remoteconfig.internal

class d_2(val configs: Map<String, String>, val fetchTime: Long = System.currentTimeMillis())
