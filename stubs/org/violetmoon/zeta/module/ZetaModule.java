// Stand-in for Zeta's module: the feature a block belongs to.
package org.violetmoon.zeta.module;

public class ZetaModule {
}
