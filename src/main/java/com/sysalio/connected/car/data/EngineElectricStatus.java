/*
 * Holds one immutable snapshot of five electric power readings as public final ints, set once
 * through the constructor and printed by toString. No validation or units are applied here, so any
 * range or sign rules belong to whoever builds the instance.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

public class EngineElectricStatus extends BaseCarDataValue {

    /**
     * Die momentan geleistete Generatorleistung des REX.
     */
    public final int energyREXGenerator;

    /**
     * Die momentan geleistete Antriebsleistung des E-Maschinen.
     */
    public final int energyEMotorTraction;

    /**
     * Die momentan geleistete Bremsleistung des E-Maschinen.
     */
    public final int energyEMotorRecuperation;

    /**
     * Der momentan erbrachte Eigenverbrauch.
     */
    public final int auxConsumerEnergy;

    /**
     * Der momentan erbrachte Eigenverbrauch im Standby Modus ("KeepAlive").
     */
    public final int auxConsumerEnergyBaseLoad;

    /**
     * Takes the five readings in field declaration order; because all are ints, swapping two
     * arguments still compiles, so callers must keep that order.
     */
    public EngineElectricStatus(int energyREXGenerator, int energyEMotorTraction,
            int energyEMotorRecuperation, int auxConsumerEnergy, int auxConsumerEnergyBaseLoad) {
        this.energyREXGenerator = energyREXGenerator;
        this.energyEMotorTraction = energyEMotorTraction;
        this.energyEMotorRecuperation = energyEMotorRecuperation;
        this.auxConsumerEnergy = auxConsumerEnergy;
        this.auxConsumerEnergyBaseLoad = auxConsumerEnergyBaseLoad;
    }

    /**
     * Prints one name=value pair per line, each ending in a newline, e.g. a generator value of 0
     * gives a first line of energyREXGenerator=0.
     */
    @Override
    public String toString() {
        return "energyREXGenerator=" + this.energyREXGenerator + "\n"
                + "energyEMotorTraction=" + this.energyEMotorTraction + "\n"
                + "energyEMotorRecuperation=" + this.energyEMotorRecuperation + "\n"
                + "auxConsumerEnergy=" + this.auxConsumerEnergy + "\n"
                + "auxConsumerEnergyBaseLoad=" + this.auxConsumerEnergyBaseLoad + "\n";
    }

}
