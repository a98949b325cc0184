package com.cyvonex.international.module_obnovex.bean;

/**
 * Posted on the event bus when this account's class session was taken over on another device;
 * the course detail screen then tells the user.
 */
public class ClassOutEvent {
}
