/* Stand-in for the StartApp network, which is a service and is not rebuilt here: a banner that never shows. */
package com.mivorio.dev354518.app411391;

final class StartAppHelper extends NeverShownBanner {
}
