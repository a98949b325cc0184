// Stand-in for the RTC SDK's base bean (com.velmeren.base.data, proprietary, not served): the
// serializable root of the room beans. It carries nothing.
package com.velmeren.base.data;

import java.io.Serializable;

public class BaseEntity implements Serializable {
}
