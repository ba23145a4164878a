/*
 * Gives a powered shaft an OscillatingEngineDrive, which OscillatingEngineDrive.of reaches by
 * casting the shaft.
 */
package com.bravorio.fluidlogistics.content.kinetics.oscillatingSteamEngine;

public interface OscillatingEngineShaft {

    OscillatingEngineDrive fluidlogistics$getOscillatingDrive();
}
