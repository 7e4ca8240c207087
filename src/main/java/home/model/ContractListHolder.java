/*
 * Holds a list of ContractListEntity values in a public field with a getter and setter; the setter
 * stores the given list reference without copying it.
 */
package home.model;

import com.jaldelin.dalvivo.module.home.model.ContractListEntity;

import java.util.List;

public class ContractListHolder {
    public List<ContractListEntity> contracts;


    public List<ContractListEntity> getContracts() {
        return contracts;
    }

    public void setContracts(List<ContractListEntity> contracts) {
        this.contracts = contracts;
    }
}
