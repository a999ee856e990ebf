package com.atsuishio.superbwarfare.entity;

import java.util.List;

public interface OBBEntity {
    List<?> getOBBs();
}
