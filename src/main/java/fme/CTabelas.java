/*
 * Loads every lookup table of the form from its resource when an instance is built, and keeps them
 * in static fields for the rest of the form to reach by name. The *F1 tables are filterable copies
 * that share the rows of their source table, so filtering one leaves the source's rows in force
 * untouched.
 */
package fme;

/**
 * The lookup tables of the form, loaded once at start.
 */
class CTabelas {
	static CTabela Distritos, Concelhos, ConcelhosF1, Freguesias, FreguesiasF1, NUT2, NUT3;
	static CTabela Cae, CaracJur, RegimeIVA, Declara;
	static CTabela TRacas, Racas, TOperaAnimal, TOperaAnimalF1, TAnoPermit, TAnoPermitF1;
	static CTabela TRacaModelo, TRacaModeloF1, Relacao, Relacao2;
	static CTabela Estatistica, EnquadraLog, EstratLocal, PlanoAnual, PlanoGlobal, PlanoMedida, Pessoal;

	/**
	 * Each new instance reloads every table and replaces all the static references. Each F1 copy
	 * is built right after its source, because it takes the source's rows when it is constructed.
	 */
	CTabelas() {
		Distritos = new CTabela("Distritos");
		Concelhos = new CTabela("Concelhos");
		ConcelhosF1 = new CTabela(Concelhos);
		Freguesias = new CTabela("Freguesias");
		FreguesiasF1 = new CTabela(Freguesias);
		NUT2 = new CTabela("NUT2");
		NUT3 = new CTabela("NUT3");
		Cae = new CTabela("Cae");
		CaracJur = new CTabela("CaracJur");
		RegimeIVA = new CTabela("RegimeIVA");
		Declara = new CTabela("Declara");
		TRacas = new CTabela("TRacas");
		Racas = new CTabela("Racas");
		TOperaAnimal = new CTabela("TOperaAnimal");
		TOperaAnimalF1 = new CTabela(TOperaAnimal);
		TAnoPermit = new CTabela("TAnoPermit");
		TAnoPermitF1 = new CTabela(TAnoPermit);
		TRacaModelo = new CTabela("TRacaModelo");
		TRacaModeloF1 = new CTabela(TRacaModelo);
		Relacao = new CTabela("Relacao");
		Relacao2 = new CTabela("Relacao2");
		Estatistica = new CTabela("Estatistica");
		EnquadraLog = new CTabela("EnquadraLog");
		EstratLocal = new CTabela("EstratLocal");
		PlanoAnual = new CTabela("PlanoAnual");
		PlanoGlobal = new CTabela("PlanoGlobal");
		PlanoMedida = new CTabela("PlanoMedida");
		Pessoal = new CTabela("Pessoal");
	}
}
