/*
 * Completion callback with no arguments and no result, signalled through onFinish.
 */
package com.evlaria.frameworks.buttonservice.log;

public interface IFinishCallback {
  void onFinish();
}
