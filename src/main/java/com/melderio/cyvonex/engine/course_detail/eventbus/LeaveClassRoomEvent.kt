package com.melderio.cyvonex.engine.course_detail.eventbus

/**
 * 退出教室事件
 */
class LeaveClassRoomEvent {
}
