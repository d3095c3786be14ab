package conf;

/*
 * Perfil de mineracao: parametros do ixmenia lidos de um arquivo .per.
 */
public class Perfil {
	private String nome;
	private float coefSemelhanca;
	private int minOcorrencias;
	private int n;
	private int partesTexto;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public float getCoefSemelhanca() {
		return coefSemelhanca;
	}

	public void setCoefSemelhanca(float coefSemelhanca) {
		this.coefSemelhanca = coefSemelhanca;
	}

	public int getMinOcorrencias() {
		return minOcorrencias;
	}

	public void setMinOcorrencias(int minOcorrencias) {
		this.minOcorrencias = minOcorrencias;
	}

	public int getN() {
		return n;
	}

	public void setN(int n) {
		this.n = n;
	}

	public int getPartesTexto() {
		return partesTexto;
	}

	public void setPartesTexto(int partesTexto) {
		this.partesTexto = partesTexto;
	}
}
