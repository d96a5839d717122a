/* Stand-in for the MSA OAID SDK's libmsaoaidsec.so, which AdSdk.init loads: an empty library, since the
   MSA stand-in in stubs/ does its work in Java. */
