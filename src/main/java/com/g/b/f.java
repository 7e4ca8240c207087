package com.g.b;

import java.util.List;

/**
 * The outcome of a permission request: a(...) with the granted permissions, b(...) with the
 * denied ones.
 */
public interface f {

    void a(int requestCode, List<String> grantPermissions);

    void b(int requestCode, List<String> deniedPermissions);
}
