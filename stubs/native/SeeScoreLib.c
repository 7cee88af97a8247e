/* Stand-in for the SeeScore native library (libSeeScoreLib): the app's classes call
   System.loadLibrary("SeeScoreLib"); the stand-in's Java classes in stubs/java/uk/co/braredor do
   all the work, so this library is empty. The build compiles it with gcc for the test JVM. */
