// Stand-in for Create 6's INamedIconOptions: an enum whose values are offered in a scroll option box, each with a name.
package com.simibubi.create.foundation.gui;

public interface INamedIconOptions {
    String getTranslationKey();
}
