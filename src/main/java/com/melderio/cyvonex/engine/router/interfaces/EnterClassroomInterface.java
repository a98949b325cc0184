package com.melderio.cyvonex.engine.router.interfaces;

/**
 * 进入教室接口
 */
public interface EnterClassroomInterface {
  /**
   * 展示dialog
   *
   * @param msg msg
   */
  void showDialog(String msg);
}
