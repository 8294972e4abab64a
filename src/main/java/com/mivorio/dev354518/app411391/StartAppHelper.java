package com.mivorio.dev354518.app411391;

final class StartAppHelper extends NeverShownBanner {
}
