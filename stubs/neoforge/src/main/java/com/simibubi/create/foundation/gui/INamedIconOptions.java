// Stand-in for Create 6's INamedIconOptions.
package com.simibubi.create.foundation.gui;

public interface INamedIconOptions {
    String getTranslationKey();
}
