package com.melderio.cyvonex.engine.course_detail.eventbus

/**
 * 刷新课堂列表事件
 */
class RefreshClassListEvent {
}
