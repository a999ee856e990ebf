// Test stand-in for the optional OBB mod classes that ObbDebugCommand and LaserRaycaster look up by name.
package com.atsuishio.superbwarfare.entity;

import java.util.List;

/**
 * Declares only getOBBs, whose untyped list leaves element checks to the caller.
 */
public interface OBBEntity {
    List<?> getOBBs();
}
