/*
 * Runs one fixed, straight-line boolean circuit over the word fields of a CipherState. Its only
 * operations are AND, OR, XOR, AND-NOT and NOT, so each bit position of every word is computed
 * from the same bit position of the inputs and never from a neighbouring bit. The constructor
 * binds the CipherState, and transform then rewrites its fields in one long sequence. Many fields
 * act both as accumulators, updated as x = t ^ x, and as scratch words that are overwritten
 * mid-run and read again, so the exact order of the statements defines the result. Values left in
 * the state at the end, scratch words included, are the starting values the next call reads.
 */
package unnamed;

/**
 * Holds nothing but the CipherState reference, so every effect of a call lands in that shared
 * object. transform has no synchronization, so two calls running at once on one CipherState,
 * through one instance or two, would interleave reads and writes of the same words.
 */
final class BitsliceRound implements BlockTransform {

    /**
     * Source and destination of every value the circuit uses; set once by the constructor and
     * never reassigned in this class.
     */
    private CipherState state;

    /**
     * Stores the given reference without checking or copying it, so a null fails only when
     * transform first reads a field, and any other code holding the same CipherState sees every
     * change the circuit makes.
     */
    BitsliceRound(CipherState s) {
        state = s;
    }

    // Evaluates a fixed boolean circuit over the shared state words; the arrays are not read or written here.
    @Override
    public final void transform(byte[] input, byte[] output) {
    	// Each statement overwrites one field with a bitwise combination of two fields, and the
    	// next statement may read that result at once. Here aN becomes C ^ ((aR ^ aN) & ~br):
    	// taking four low bits aR=1100, aN=1010, br=0011 and C=0001, the steps give 0110, then
    	// 0100, then 0101. aN, aR, br and C are read before this method writes them, so they come
    	// from whatever the previous call or other code left in the state.
    	state.aN=state.aR^state.aN;     state.aN=state.aN&(~state.br); state.aN=state.C^state.aN;   
    	state.ao=state.aN^state.ao;     state.ao=state.bt&(~state.ao); state.ao=state.cv^state.ao;  
    	// U is folded here with ao, and the updated U is read straight away; ao and then cv are
    	// reused as scratch for products of U with ci and M. U keeps this value until it is
    	// rebuilt from M and C further down, so every read of U in between sees the folded value.
    	state.U=state.ao^state.U;       state.ao=state.U&(~state.ci);  state.cv=state.M&state.ao;   
    	state.bt=state.M&(~state.U);    state.aN=state.M&state.U;      state.C=state.U&state.ci;    
    	// Because C = U & ci from the step before, aR = ci & ~C reduces to ci & ~U; for ci=1100
    	// and U=1010, C=1000 and aR=0100.
    	state.aR=state.ci&(~state.C);   state.bB=state.C^state.bB;     state.aN=state.C^state.aN;   
    	state.H=state.ay&state.aN;      state.aN=state.aN|state.ay;    state.cD=state.M&state.C;    
    	state.cD=state.U^state.cD;      state.cD=state.cD|state.ay;    state.cr=state.C^state.cr;   
    	state.aw=state.ay&state.cr;     state.aw=state.bB^state.aw;    state.aH=state.cr|state.ay;  
    	state.aH=state.bB^state.aH;     state.ag=state.U^state.ag;     state.ag=state.ay&state.ag;  
    	state.ag=state.cr^state.ag;     state.ag=state.ag&(~state.E);  state.cr=state.U|state.ci;   
    	state.bB=state.M&(~state.cr);   state.bB=state.ci^state.bB;    state.bB=state.ay&state.bB;  
    	state.cF=state.M&state.cr;      state.cF=state.aR^state.cF;    state.aQ=state.ay|state.cF;  
    	state.aQ=state.bp^state.aQ;     state.bB=state.cF^state.bB;    state.bB=state.bB&(~state.E);
    	// cF needs M & cr again because its previous value was overwritten. cr still holds U | ci,
    	// so cr & ~ci leaves U & ~ci: U=1010 and ci=1100 give 1110 and then 0010.
    	state.cF=state.M&state.cr;      state.cr=state.cr&(~state.ci); state.cF=state.cr^state.cF;  
    	state.cF=state.ay|state.cF;     state.bp=state.M&(~state.cr);  state.bp=state.ao^state.bp;  
    	state.bp=state.bp&(~state.ay);  state.aV=state.ci&(~state.U);  state.g=state.aV^state.g;    
    	state.av=state.g&(~state.ay);   state.av=state.bt^state.av;    state.av=state.E|state.av;   
    	state.av=state.aQ^state.av;     state.aQ=state.g&(~state.ay);  state.aQ=state.U^state.aQ;   
    	state.aQ=state.E|state.aQ;      state.bt=state.M&state.aV;     state.bt=state.cr^state.bt;  
    	// cr switches to U ^ ci and is not reassigned until U is rebuilt further down, so the cj
    	// steps later read this value, computed with ci as it stands before ci is folded.
    	state.bp=state.bt^state.bp;     state.bp=state.E|state.bp;     state.cr=state.U^state.ci;   
    	state.cv=state.cr^state.cv;     state.cD=state.cv^state.cD;    state.ag=state.cD^state.ag;  
    	state.cD=state.M&(~state.cr);   state.cD=state.aR^state.cD;    state.cF=state.cD^state.cF;  
    	state.bp=state.cF^state.bp;     state.cF=state.M&(~state.cr);  state.cF=state.ao^state.cF;  
    	state.cF=state.ay&state.cF;     state.cF=state.g^state.cF;     state.cF=state.cF&(~state.E);
    	// ac works as a mask here: this cF keeps the bits where ac is 1 and the old cF is 0, and
    	// the aw chain below keeps only the bits where ac is 1.
    	state.cF=state.aw^state.cF;     state.cF=state.ac&(~state.cF); state.aw=state.M&state.cr;   
    	state.aw=state.ao^state.aw;     state.aw=state.aw&(~state.ay);  state.aw=state.C^state.aw; 
    	state.aw=state.aw&(~state.E);   state.aw=state.aH^state.aw;     state.aw=state.aw&state.ac; 
    	// bz is folded with aw, and the new bz feeds the bN, aa, X, ai, by, bU, an and bQ updates
    	// that follow, so this fold must come first.
    	state.aw=state.bp^state.aw;     state.bz=state.aw^state.bz;    state.bN=state.bN&state.bz;  
    	state.bN=state.aa^state.bN;     state.aa=state.bz&state.bw;    state.aa=state.aM^state.aa;   
    	state.X=state.bz&state.X;       state.X=state.i^state.X;      state.X=state.cf&state.X;     
    	state.ai=state.bz|state.ai;     state.ai=state.bw^state.ai;   state.X=state.ai^state.X;      
    	// After X ^= M, the block forms combinations of X and am that later steps reuse: ai = X &
    	// am, bw = am & ~ai (equal to am & ~X), i = X & ~am, aw = X ^ am, bp = X | am and aH = am
    	// & ~X. For X=1100 and am=1010 these are 1000, 0010, 0100, 0110, 1110 and 0010.
    	state.X=state.X^state.M;        state.ai=state.X&state.am;    state.bw=state.am&(~state.ai);  
    	state.i=state.X&(~state.am);    state.aM=state.o&state.X;     state.aw=state.X^state.am;     
    	state.bp=state.am|state.X;      state.aH=state.am&(~state.X);   state.by=state.bz&(~state.by);
    	state.by=state.d^state.by;      state.by=state.cf&(~state.by); state.by=state.bN^state.by;   
    	// y is folded with by. by is then rebuilt as (y | aI) ^ aI, which equals y & ~aI, so
    	// y=1100 and aI=1010 give 1110 and then 0100. bN below holds the complement ~y rather than
    	// a fold.
    	state.y=state.by^state.y;      state.by=state.y|state.aI;     state.by=state.aI^state.by;    
    	state.by=state.by&(~state.S);    state.bN=~state.y;         state.d=state.aI&(~state.y);   
    	state.d=state.S|state.d;         state.ao=state.aI^state.y;   state.g=state.ao&state.S;      
    	state.cD=state.y|state.aI;       state.bU=state.bU&state.bz;  state.bU=state.cm^state.bU;    
    	state.bU=state.cf&(~state.bU);  state.an=state.bz&(~state.an); state.an=state.r^state.an;  
    	state.bU=state.an^state.bU;      state.aP=state.bU^state.aP;   state.bU=state.aP&(~state.bs);  
    	state.an=state.aP&(~state.bs);   state.bQ=state.bQ&state.bz;  state.bQ=state.cj^state.bQ;    
    	// Q is folded here, and both bQ = bu & ~Q and aa = ~Q come from the new Q. Every read of Q
    	// until Q is rebuilt from aS and M in the A block sees this value.
    	state.bQ=state.cf&(~state.bQ);   state.bQ=state.aa^state.bQ;  state.Q=state.bQ^state.Q;      
    	state.bQ=state.bu&(~state.Q);   state.aa=~state.Q;            state.cj=state.M&(~state.cr);   
    	state.cj=state.ci^state.cj;     state.cj=state.cj|state.ay;   state.cj=state.bt^state.cj;
    	// br is folded with cF, and the new br drives the long run that follows: cB, cx, aS, bM,
    	// bI, aO, W, aK, s, cb, cA, ck, t, cg and aJ all read it, so the fold must be in place
    	// before any of them.
    	state.bB=state.cj^state.bB;     state.cF=state.bB^state.cF;   state.br=state.cF^state.br;    
    	state.cB=state.cB&(~state.br);   state.cB=state.cx^state.cB;  state.cx=state.br|state.aK;     
    	state.cx=state.bv^state.cx;     state.cx=state.aT&(~state.cx); state.cx=state.a^state.cx;   
    	// ORing aF into cx sets every bit of cx where aF is 1 before cx is combined further.
    	state.cx=state.cx|state.aF;     state.aS=state.aS&(~state.br);  state.aS=state.bI^state.aS; 
    	state.aS=state.aT&(~state.aS);  state.bM=state.br&(~state.bM); state.bM=state.ch^state.bM;
    	state.bI=state.aK&(~state.br);  state.bI=state.ch^state.bI;   state.aO=state.br|state.aO;     
    	state.aO=state.cy^state.aO;     state.aO=state.aT&(~state.aO);state.aO=state.bM^state.aO;  
    	state.W=state.br|state.W;       state.W=state.R^state.W;     state.W=state.W&state.aT;        
    	state.W=state.bI^state.W;       state.W=state.W|state.aF;    state.W=state.aO^state.W;      
    	// bC is folded with W. The steps that follow combine the new bC with X, ai, am, bp, aH, i
    	// and o, reusing the X and am products built above.
    	state.bC=state.W^state.bC;      state.W=state.bC&(~state.X);  state.W=state.aH^state.W;       
    	state.W=state.o&state.W;        state.aO=state.bC&(~state.X); state.aO=state.X^state.aO;      
    	state.W=state.aO^state.W;       state.bI=state.bC&state.ai;   state.bI=state.aw^state.bI;     
    	state.aM=state.bI^state.aM;     state.R=state.bC&(~state.ai);  state.bM=state.R&(~state.o);   
    	state.bM=state.bI^state.bM;     state.R=state.o|state.R;       state.R=state.aO^state.R;     
    	state.aO=state.bC&(~state.bp);  state.aO=state.bp^state.aO;    state.aO=state.aO|state.o;    
    	state.bI=state.bC&state.bp;     state.bI=state.i^state.bI;     state.cy=state.bC&state.X;        
    	state.cy=state.aw^state.cy;     state.aw=state.bC&(~state.am); state.aw=state.am^state.aw;        
    	state.ch=state.bC&(~state.am);  state.ch=state.ch&(~state.o);  state.ch=state.aw^state.ch;        
    	state.aw=state.bC&state.ai;     state.a=state.bC&state.aH;    state.a=state.am^state.a;          
    	state.bv=state.bC&(~state.ai);  state.bv=state.aH^state.bv;   state.cF=state.bC&state.i;         
    	state.bB=state.bC&state.am;     state.bB=state.i^state.bB;   state.bB=state.bB&(~state.o);        
    	// bB must read cy before cy is reset to X ^ bC ^ o. Swapping these steps would feed the
    	// new cy into bB instead of the one built from bC & X and aw.
    	state.bB=state.cy^state.bB;    state.cy=state.X^state.bC;   state.cy=state.cy^state.o;           
    	state.bw=state.bw^state.bC;     state.bw=state.o&(~state.bw);  state.bw=state.aw^state.bw;        
    	state.bp=state.bC&(~state.bp);  state.bp=state.o|state.bp;     state.bp=state.a^state.bp;         
    	state.ai=state.bC&state.ai;     state.ai=state.am^state.ai;    state.ai=state.o&state.ai;       
    	// aK is folded with br and read by aS before aK is overwritten with br | cz, so only aS
    	// sees the folded aK.
    	state.ai=state.aw^state.ai;     state.aK=state.aK^state.br;    state.aS=state.aK^state.aS;      
    	state.aK=state.br|state.cz;      state.aK=state.s^state.aK;     state.bL=state.aK^state.bL;      
    	state.bL=state.bL&(~state.aF); state.aK=state.cA&(~state.br); state.aK=state.cC^state.aK;        
    	// ci is folded here and aK becomes its complement. Steps above read the earlier ci, while
    	// steps below read this one until ci is rebuilt from q and bV.
    	state.ci=state.aK^state.ci;     state.aK=~state.ci;             state.s=state.aJ&state.br;
    	state.s=state.af^state.s;     state.I=state.s^state.I;           state.s=state.I&(~state.bu);        
    	state.a=state.bu&(~state.I);    state.i=state.I&state.bu;       state.cj=state.bu&(~state.i);       
    	state.bt=state.I^state.bu;      state.r=state.bt&state.Q;       state.cm=~state.I;                
    	state.aR=state.I|state.bu;      state.cv=state.aR&(~state.bu);  state.cb=state.br|state.cb;         
    	state.cb=state.bk^state.cb;     state.cb=state.cb&state.aT;    state.cA=state.br&(~state.cA);     
    	state.cA=state.cC^state.cA;     state.be=state.cA^state.be;    state.cA=state.be&state.bs;      
    	state.cC=state.be&(~state.aP);  state.ck=state.br|state.ck;     state.ck=state.cg^state.ck;    
    	// Three folds chain here: bO ^= ck, then bL ^= bO, then u ^= bL, so the new ck reaches u
    	// through bO and bL.
    	state.bO=state.ck^state.bO;     state.bL=state.bO^state.bL;     state.u=state.bL^state.u;  
    	state.t=state.t&state.br;       state.t=state.cz^state.t;      state.t=state.aT&(~state.t);     
    	state.t=state.cB^state.t;       state.t=state.t&(~state.aF);   state.t=state.aS^state.t;      
    	// bF is folded with t, and t is reused at once as bF & y.
    	state.bF=state.t^state.bF;      state.t=state.bF&state.y;    state.cg=state.cg&(~state.br);   
    	state.cg=state.as^state.cg;     state.cb=state.cg^state.cb;     state.cx=state.cb^state.cx;       
    	// The U read here is still the value folded near the start. U is rebuilt from M and C a
    	// few steps later, so moving this step past that point would change cx.
    	state.cx=state.cx^state.U;      state.cb=state.cx|state.S;     state.cg=state.cx&state.S;     
    	state.as=~state.cx;             state.aJ=state.br|state.aJ;     state.aJ=state.af^state.aJ;     
    	// bT is folded and aJ becomes its complement, the same fold-then-complement pairing used
    	// for ci and aK.
    	state.bT=state.aJ^state.bT;     state.aJ=~state.bT;             state.cr=state.M&state.cr;        
    	state.cr=state.aV^state.cr;     state.cr=state.ay&state.cr;    state.U=state.M&(~state.U);        
    	state.U=state.C^state.U;       state.cr=state.U^state.cr;     state.cr=state.E|state.cr;       
    	state.H=state.U^state.H;        state.cr=state.H^state.cr;     state.cr=state.ac&(~state.cr);      
    	// j is folded with cr. The new j and aL then give the combinations used below, such as cr
    	// = j | aL, ag = aL & ~j, M = j & ~aL and ay = j ^ aL.
    	state.cr=state.ag^state.cr;     state.j=state.cr^state.j;       state.cr=state.j|state.aL;  
    	state.ag=state.bl|state.cr;     state.ag=state.j^state.ag;     state.H=state.cr&state.bi;        
    	state.cr=state.bi&(~state.cr);  state.cr=state.ag^state.cr;    state.ag=state.aL&(~state.j);     
    	state.C=state.aL&(~state.ag);   state.bD=state.ag^state.bD;     state.bD=state.bD&(~state.bi);    
    	state.bD=state.cc^state.bD;     state.bo=state.ag^state.bo;     state.M=state.j&(~state.aL);      
    	// J is folded with ay while ay holds (bi & ~M) ^ bo; a few steps later ay is overwritten
    	// with j ^ aL.
    	state.ay=state.bi&(~state.M);   state.ay=state.bo^state.ay;    state.J=state.ay^state.J;       
    	state.bX=state.M^state.bX;     state.bX=state.bi&(~state.bX);  state.bX=state.C^state.bX;      
    	state.bX=state.bE&(~state.bX); state.C=state.aL|state.M;        state.ay=state.j^state.aL;        
    	state.bo=state.ay&(~state.bl);   state.bo=state.ay^state.bo;     state.bo=state.bo&state.bi;    
    	state.bo=state.cc^state.bo;     state.bo=state.bE&(~state.bo);  state.bo=state.cr^state.bo;     
    	state.bo=state.al|state.bo;     state.bf=state.ay^state.bf;     state.cr=state.bf&(~state.bi);    
    	state.cr=state.bf^state.cr;     state.cc=state.bf&state.bi;     state.bf=state.bi&(~state.bf);    
    	state.bf=state.ag^state.bf;     state.ag=state.bl|state.ay;     state.ag=state.M^state.ag;  
    	state.ag=state.bi&(~state.ag);  state.M=state.ay^state.bl;      state.H=state.M^state.H;         
    	// A is folded with bo. The new A is the main input to the run that follows, where it is
    	// ANDed or ORed in turn with aR, s, I, bu, i, cj, bt and bF.
    	state.bX=state.H^state.bX;      state.bo=state.bX^state.bo;     state.A=state.bo^state.A;      
    	state.bo=state.bF&(~state.A);   state.H=state.A&state.aR;     state.M=state.A&state.s;        
    	state.M=state.cv^state.M;       state.aV=state.A&state.I;     state.aV=state.bt^state.aV;     
    	state.aV=state.aV&state.Q;      state.af=state.A^state.bF;      state.aS=state.A&state.bu;      
    	state.aS=state.I^state.aS;      state.cB=state.aS&(~state.Q);   state.cz=state.A&(~state.I);    
    	state.cz=state.s^state.cz;      state.cz=state.cz&(~state.Q);  state.cv=state.A&(~state.cv);  
    	state.cv=state.a^state.cv;      state.cv=state.cv&(~state.Q);  state.s=state.A&(~state.i);     
    	state.s=state.aR^state.s;       state.bL=state.A&state.bu;    state.cB=state.bL^state.cB;     
    	state.bL=state.A&(~state.cj);  state.bL=state.bt^state.bL;     state.bO=state.Q|state.bL;
    	state.ck=state.A&(~state.I);    state.ck=state.bu^state.ck;     state.bk= state.Q|state.ck;
    	state.ck=state.Q|state.ck;      state.a=state.A&state.a;       state.a=state.Q|state.a;          
    	// With ct = A & bF, at = bF & ~ct equals bF & ~A and bx = A | bF. aX = bx & ~bF equals A &
    	// ~bF, the same value as bJ next. For A=1100 and bF=1010 that gives ct=1000, at=0010,
    	// bx=1110 and aX = bJ = 0100.
    	state.ct=state.A&state.bF;      state.at=state.bF&(~state.ct);  state.ba=state.bb&state.ct;
    	state.bx=state.A|state.bF;      state.aX=state.bx&(~state.bF);  state.bJ=state.A&(~state.bF);
    	state.bR=state.bb&state.bJ;     state.bY=state.bb&state.bJ;   state.ca=state.A&(~state.cj);     
    	state.ca=state.aR^state.ca;     state.a=state.ca^state.a;      state.bO=state.ca^state.bO;       
    	state.ca=state.A&(~state.aR);   state.ca=state.aR^state.ca;     state.ca=state.Q|state.ca;;   
    	state.ca=state.H^state.ca;      state.H=state.A&(~state.cj);   state.au=state.Q|state.H;        
    	state.au=state.bL^state.au;     state.bk=state.H^state.bk;     state.H=state.A&(~state.bt);     
    	state.bL=state.H&(~state.Q);    state.bL=state.s^state.bL;   state.r=state.H^state.r;;        
    	state.H=state.A&(~state.bu);    state.H=state.bu^state.H;     state.H=state.H&(~state.Q);
    	state.H=state.aS^state.H;       state.aS=state.A&(~state.I);   state.aS=state.bt^state.aS;
    	// Q is rebuilt here from aS and M, so reads of Q above used the folded value and reads
    	// below use this one.
    	state.ck=state.aS^state.ck;     state.Q=state.aS&(~state.Q);   state.Q=state.M^state.Q;        
    	state.cv=state.aS^state.cv;     state.aR=state.A&state.aR;     state.aR=state.i^state.aR;     
    	state.bQ=state.aR^state.bQ;     state.aR=state.j&(~state.bl);  state.i=state.aR&state.bi; 
    	state.i=state.bE&state.i;       state.i=state.cr^state.i;     state.i=state.al|state.i;    
    	state.cr=state.j&state.aL;      state.K=state.cr^state.K;       state.K=state.K&state.bi;    
    	state.cr=state.j&(~state.bl);   state.cr=state.ay^state.cr;    state.ag=state.cr^state.ag;    
    	state.ag=state.bE&(~state.ag);  state.ag=state.bf^state.ag;     state.ag=state.al&state.ag;
    	// E is folded with ag, and S and E are then combined: ag = S ^ E, bX = S & E, bf = S & ~E,
    	// ay = E & ~S, aS = E & ~ay (equal to E & S) and s = S | E. cr = E | bf reduces to E | S
    	// before it is masked by ~cx.
    	state.ag=state.bX^state.ag;     state.E=state.ag^state.E;      state.ag=state.S^state.E;      
    	state.bX=state.S&state.E;       state.bf=state.S&(~state.E);   state.cr=state.E|state.bf;      
    	state.cr=state.cr&(~state.cx);  state.ay=state.E&(~state.S);    state.aS=state.E&(~state.ay);    
    	state.M=state.aS&(~state.cx);   state.bt=state.cx|state.aS;     state.s=state.S|state.E;       
    	state.bh=~state.E;              state.ar= state.bl|state.j;     state.ar=state.C^state.ar;    
    	state.C=state.bi|state.ar;      state.C=state.aR^state.C;     state.C=state.bE&state.C;    
    	state.C=state.bD^state.C;       state.i=state.C^state.i;       state.O=state.i^state.O;      
    	state.i=~state.O;              state.K=state.ar^state.K;       state.K=state.bE&state.K;     
    	state.cc=state.ar^state.cc;     state.K=state.cc^state.K;      state.K=state.K&(~state.al);    
    	// m is folded with K. Then K = u & ~m, cc = m ^ u, ar = m & ~u, C = ar | u (that is m |
    	// u), bD = ~m and aR = u & m. With m=1100 and u=1010 this gives K=0010, cc=0110, ar=0100,
    	// C=1110 and aR=1000.
    	state.K=state.J^state.K;        state.m=state.K^state.m;        state.K=state.u&(~state.m);     
    	state.J=state.K&(~state.bs);  state.cc=state.m^state.u;       state.ar=state.m&(~state.u);      
    	state.C=state.ar|state.u;       state.bD=~state.m;              state.aR=state.u&state.m;      
    	// U here is the value rebuilt from M and C, not the one folded at the start.
    	state.aN=state.U^state.aN;      state.aQ=state.aN^state.aQ;     state.aQ=state.ac&state.aQ;    
    	// aj is folded with aQ. The new aj is combined with aW, N, bG, cp, cE, bV, bS, aD, h, bZ,
    	// bg and aY, here and much further down, until aj is rebuilt near the end from m, bK and
    	// e.
    	state.aQ=state.av^state.aQ;     state.aj=state.aQ^state.aj;     state.aQ=state.aj&(~state.aW);    
    	state.aQ=state.bG^state.aQ;    state.av=state.aj&(~state.N);   state.av=state.b^state.av;    
    	state.av=state.av&(~state.p);   state.av=state.aD^state.av;    state.aN=state.aj&(~state.N);     
    	state.aN=state.N^state.aN;      state.aN=state.F|state.aN;     state.U=state.aj&state.bG;        
    	state.U=state.N^state.U;       state.aU=state.aj&state.cp;   state.aU=state.bZ^state.aU;      
    	state.bj=state.aU^state.bj;     state.aU=state.aj&(~state.bG);  state.aU=state.b^state.aU;      
    	state.aq=state.aj&state.cp;     state.aN=state.aq^state.aN;     state.aN=state.x&state.aN;     
    	state.aq=state.aj&(~state.cE);  state.aq=state.p|state.aq;     state.aq=state.U^state.aq;      
    	state.U=state.aj&(~state.aW);   state.U=state.bZ^state.U;       state.n=state.aj&state.cp;        
    	state.n=state.aW^state.n;       state.n=state.F|state.n;        state.bV=state.aj&(~state.bV);    
    	// cd is folded with bV. The block that follows builds combinations of cd, aI, y and S into
    	// g, bA, bH, bm, by, aB, bc, bW, ah, q, d, cD and aC.
    	state.bV=state.bA^state.bV;    state.cd=state.bV^state.cd;     state.bV=state.cd&state.aI;        
    	state.bV=state.bV&(~state.y);    state.bV=state.aI^state.bV;   state.g=state.bV^state.g;      
    	state.bA=state.aI&(~state.cd);  state.bA=state.bA&(~state.y); state.bA=state.aI^state.bA;    
    	state.bH=state.cd&(~state.aI);  state.bm=state.bH&(~state.y); state.bm=state.bH^state.bm;    
    	state.by=state.bm^state.by;     state.bm=state.y|state.bH;      state.bm=state.aI^state.bm;    
    	state.bH=state.y|state.bH;      state.aB=state.cd|state.aI;    state.aB=state.aB^state.y;    
    	state.aB=state.aB&state.S;      state.bc=state.cd&(~state.y);  state.bc=state.aI^state.bc;    
    	state.bW=state.S|state.bc;      state.bW=state.bV^state.bW;    state.bV=state.bc&(~state.S);    
    	state.bV=state.aI^state.bV;     state.aB=state.bc^state.aB;     state.bc=~state.cd;          
    	state.aC=state.cd^state.aI;      state.cD=state.aC^state.cD;    state.ah=state.S|state.cD;    
    	state.ah=state.bH^state.ah;     state.cD=state.cD&(~state.S); state.bH=state.y|state.aC;       
    	state.bH=state.cd^state.bH;     state.q=state.S|state.bH;       state.q=state.aI^state.q;     
    	state.bH=state.S|state.bH;       state.bH=state.bm^state.bH;   state.bm=state.y|state.aC;        
    	// aI is overwritten with bm ^ (bm & ~S), which equals bm & S: bm=1100 and S=1010 give 0100
    	// and then 1000. Earlier steps in this block read the aI that entered it.
    	state.bm=state.aI^state.bm;     state.aI=state.bm&(~state.S);   state.aI=state.bm^state.aI;     
    	state.bm=state.aC^state.y;      state.d=state.bm^state.d;     state.bm=state.aC&(~state.y);     
    	state.bm=state.cd^state.bm;     state.cD=state.bm^state.cD;    state.aC=state.aC&state.S; 
    	state.aC=state.ao^state.aC;     state.cd=state.cd&(~state.S);  state.cd=state.bA^state.cd;   
    	// c is folded with bS. The new c is combined with bF, bx, y, bb, bT, k and O across the
    	// long run below, which ends by folding a rebuilt c into bE.
    	state.bS=state.aj&(~state.bS);  state.bS=state.cq^state.bS;    state.c=state.bS^state.c;
    	state.bS=state.bb&state.c;      state.bS=state.af^state.bS;    state.cq=state.bF&state.c;  
    	state.aX=state.c|state.aX;      state.aX=state.bo^state.aX;    state.bA=state.c&(~state.y);  
    	state.ao=state.bA^state.bF;     state.bm=state.bF&state.bA;   state.bm=state.bA^state.bm;    
    	state.bm=state.bm&state.bT;     state.bA=state.bx&(~state.c);  state.bA=state.bJ^state.bA;
    	state.ax=state.c|state.at;      state.ax=state.k&(~state.ax);  state.ct=state.ct^state.c;    
    	state.ba=state.ct^state.ba;     state.ba=state.k&(~state.ba);  state.ba=state.bS^state.ba;
    	state.bS=state.c|state.bx;      state.bS=state.bx^state.bS;    state.bR=state.bS^state.bR;    
    	state.bR=state.k&state.bR;      state.ct=state.c|state.y;     state.cn=state.bF&(~state.ct);  
    	state.cn=state.ct^state.cn;     state.cn=state.bT|state.cn;    state.bm=state.ct^state.bm;    
    	state.bq=state.bF&state.ct;     state.aZ=state.bT|state.ct;   state.z=state.bF&state.ct;        
    	// Masking with ~O, as for cn here and later cL, cH and aZ, clears each bit where O is 1.
    	// The OR with O used for ak, aX, at and bT sets those bits instead.
    	state.z=state.y^state.z;      state.cn=state.z^state.cn;     state.cn=state.cn&(~state.O);    
    	state.ct=state.ct&(~state.y);  state.z=state.bo&(~state.c);  state.z=state.af^state.z;        
    	state.bP=state.bb&(~state.z);   state.az=state.bb&state.z;    state.bd=~state.c;             
    	state.cG=state.c|state.bx;      state.cG=state.at^state.cG;   state.cG=state.bb&state.cG;   
    	state.cG=state.aX^state.cG;    state.aX=state.c|state.bF;     state.aX=state.bx^state.aX;     
    	state.co=state.bb&(~state.aX);  state.ak=state.y&(~state.c);    state.cH=state.bF&state.ak;      
    	state.cH=state.cH&(~state.bT);  state.cI=state.bT|state.ak;    state.cI=state.ao^state.cI;     
    	state.ao=state.bF&state.ak;     state.ak=state.ak&state.bT;    state.cJ=state.bJ&(~state.c);   
    	state.cJ=state.k&(~state.cJ);  state.cK=state.c^state.y;      state.cL=state.cK&(~state.bT); 
    	state.cM=state.bF&(~state.cK);  state.cM=state.y^state.cM;     state.ak=state.cM^state.ak;     
    	state.ak=state.O|state.ak;     state.ak=state.bm^state.ak;    state.ao=state.cK^state.ao;      
    	state.cL=state.ao^state.cL;     state.cL=state.cL&(~state.O);  state.ao=state.bx&(~state.c);    
    	state.ao=state.af^state.ao;     state.ao=state.bb&state.ao;   state.ao=state.z^state.ao;       
    	state.ax=state.ao^state.ax;     state.ax=state.I|state.ax;    state.af=state.af&(~state.c);     
    	state.az=state.af^state.az;     state.at=state.c|state.at;     state.at=state.bF^state.at;     
    	state.ao=state.at|state.bb;     state.ao=state.z^state.ao;      state.cJ=state.ao^state.cJ;    
    	// T is folded with ax, which by now gathers ao and cJ together with terms masked by k and
    	// I.
    	state.ax=state.cJ^state.ax;     state.T=state.ax^state.T;       state.bP=state.at^state.bP;    
    	state.bx=state.bx&(~state.c);   state.bx=state.bF^state.bx;     state.co=state.bx^state.co;     
    	state.bx=state.bx&(~state.bb); state.bx=state.aX^state.bx;     state.bR=state.bx^state.bR;     
    	state.bR=state.I|state.bR;    state.bx=state.c&state.y;       state.aX=state.bT|state.bx;     
    	state.aX=state.t^state.aX;      state.aX=state.O|state.aX;  state.bq=state.bx^state.bq;    
    	state.t=state.bF&state.bx;      state.at=state.O|state.t;      state.aX=state.t^state.aX;      
    	state.t=state.bF&(~state.bx);  state.t=state.c^state.t;       state.t=state.t&(~state.bT);    
    	state.t=state.bq^state.t;       state.bq=state.bF&(~state.bx); state.bq=state.bT|state.bq;      
    	state.bq=state.cK^state.bq;     state.at=state.bq^state.at;      state.cq=state.bx^state.cq;    
    	state.bq=state.bF&(~state.bx);  state.bq=state.y^state.bq;      state.cH=state.bq^state.cH;    
    	state.cH=state.cH&(~state.O);  state.cH=state.cI^state.cH;     state.bx=state.y&(~state.bx);   
    	state.bx=state.bF&(~state.bx);  state.bx=state.ct^state.bx;    state.bx=state.bT&(~state.bx);  
    	state.ct=state.bF&state.c;      state.ct=state.c^state.ct;       state.ct=state.ct&(~state.bT);
    	state.ct=state.cq^state.ct;     state.cq=state.bF&(~state.c);   state.cq=state.bF^state.cq;     
    	state.y=state.cq&(~state.bb);  state.y=state.bS^state.y;       state.y=state.k&(~state.y);     
    	state.y=state.cG^state.y;      state.bR=state.y^state.bR;      state.bR=state.bR^state.N;      
    	state.cq=state.bb&state.cq;     state.cq=state.bA^state.cq;   state.cq=state.k&state.cq;      
    	state.cq=state.co^state.cq;     state.cq=state.cq&(~state.I);  state.cq=state.ba^state.cq;      
    	// An XOR followed by a NOT stores the complement of the fold, ae = ~(cq ^ ae): cq=0110 and
    	// ae=0011 give 0101 and then 1010 in those four bits. ad, Z, h, cf, bz, aF, bH, aX and cb
    	// below follow the same pattern.
    	state.ae=state.cq^state.ae;     state.ae=~state.ae;             state.bo=state.bo&(~state.c);   
    	state.bo=state.A^state.bo;     state.bY=state.bo^state.bY;     state.bY=state.k&(~state.bY);  
    	state.bY=state.bP^state.bY;    state.bP=state.bF&state.c;     state.bP=state.cK^state.bP;     
    	state.bx=state.bP^state.bx;     state.cn=state.bx^state.cn;     state.aZ=state.bP^state.aZ;      
    	state.aZ=state.aZ&(~state.O);  state.aZ=state.ct^state.aZ;    state.bT=state.bP&(~state.bT);  
    	state.bT=state.cM^state.bT;    state.bT=state.O|state.bT;    state.bT=state.t^state.bT;       
    	state.c=state.bJ^state.c;       state.c=state.bb&(~state.c);  state.c=state.af^state.c;       
    	state.c=state.k&state.c;        state.c=state.az^state.c;      state.c=state.I|state.c;      
    	state.c=state.bY^state.c;       state.bE=state.c^state.bE;    state.bG=state.aj&(~state.bG);   
    	state.aD=state.aj&(~state.aD);  state.aD=state.h^state.aD;    state.aD=state.F|state.aD;      
    	state.aD=state.aU^state.aD;    state.aD=state.x&(~state.aD);  state.aU=state.aj&(~state.h);   
    	// c is reused as scratch, aj ^ (aU & ~p), after its final value from the run above was
    	// folded into bE.
    	state.c=state.aU&(~state.p);    state.c=state.aj^state.c;       state.n=state.c^state.n;        
    	state.n=state.x&(~state.n);     state.aU=state.p|state.aU;   state.b=state.aj&state.b;       
    	state.b=state.N^state.b;     state.b=state.b&state.p;       state.N=state.aj&(~state.bZ);   
    	state.N=state.h^state.N;      state.N=state.p|state.N;      state.N=state.aQ^state.N;        
    	state.N=state.F|state.N;        state.N=state.aq^state.N;    state.aD=state.N^state.aD;      
    	// Y is folded and aD becomes ~Y. This Y gates r, bL and cB by OR, and bk by AND-NOT, until
    	// Y is overwritten from bX, ac, cx and ci further on.
    	state.Y=state.aD^state.Y;       state.aD=~state.Y;            state.bZ=state.bZ^state.aj;     
    	state.aU=state.bZ^state.aU;    state.bg=state.aj&(~state.bg);  state.bg=state.aA^state.bg;        
    	// w is folded with bg and then masks cF, aM, W, bv, aH, ch, aw and bI in the steps that
    	// follow.
    	state.w=state.bg^state.w;       state.cF=state.w&(~state.cF);   state.cF=state.bM^state.cF;    
    	state.aM=state.w&(~state.aM);   state.aM=state.aO^state.aM;    state.aM=state.E&state.aM;    
    	state.W=state.w&state.W;        state.W=state.bw^state.W;     state.aM=state.W^state.aM;        
    	state.ad=state.aM^state.ad;     state.ad=~state.ad;             state.bv=state.w&state.bv;      
    	state.bv=state.bp^state.bv;    state.aH=state.w&state.aH;      state.aH=state.R^state.aH;        
    	// D, like bi, V, v, j, br, L, aL, P, ap, aG, l and aT below, is not read again in this
    	// method after its last fold, so its new value simply stays in the state.
    	state.aH=state.E&(~state.aH);   state.aH=state.cF^state.aH;    state.D=state.aH^state.D;      
    	state.ch=state.w&(~state.ch);   state.ch=state.cy^state.ch;    state.aw=state.w&(~state.aw);   
    	state.aw=state.ai^state.aw;     state.aw=state.aw&state.E;     state.aw=state.ch^state.aw;    
    	state.bi=state.aw^state.bi;     state.bI=state.w&state.bI;      state.bI=state.bB^state.bI;     
    	state.bI=state.E&(~state.bI);   state.bI=state.bv^state.bI;    state.Z=state.bI^state.Z;      
    	state.Z=~state.Z;               state.aY=state.aj&state.aY;    state.aY=state.B^state.aY;      
    	// e is folded with aY and then gates ca, r, bk, bO, aV, bL, cz and cB, each by AND or
    	// AND-NOT.
    	state.e=state.aY^state.e;      state.ca=state.e&(~state.ca);   state.ca=state.au^state.ca;    
    	state.r=state.e&state.r;        state.r=state.Q^state.r;      state.r=state.Y|state.r;       
    	state.bk=state.e&(~state.bk);   state.bk=state.bQ^state.bk;   state.bk=state.bk&(~state.Y);    
    	state.bO=state.e&(~state.bO);   state.bO=state.cv^state.bO;    state.r=state.bO^state.r;      
    	state.h=state.r^state.h;       state.h=~state.h;               state.aV=state.e&(~state.aV);   
    	state.aV=state.H^state.aV;     state.bL=state.e&state.bL;     state.bL=state.cj^state.bL;     
    	state.bL=state.Y|state.bL;      state.bL=state.ca^state.bL;     state.cf=state.bL^state.cf;       
    	state.cf=~state.cf;             state.cz=state.e&(~state.cz);   state.cz=state.a^state.cz;    
    	state.bk=state.cz^state.bk;    state.V=state.bk^state.V;      state.cB=state.e&state.cB;     
    	state.cB=state.ck^state.cB;    state.cB=state.Y|state.cB;    state.cB=state.aV^state.cB;      
    	state.v=state.cB^state.v;       state.cB=state.aj&(~state.aW);  state.cB=state.aW^state.cB;     
    	state.cu=state.cB^state.cu;     state.cu=state.cu&(~state.F);   state.cu=state.av^state.cu;     
    	state.cu=state.x&(~state.cu);   state.b=state.cB^state.b;     state.b=state.F|state.b;      
    	// ac is folded with cu, and cu is reused at once as S ^ ac. The block below combines ac
    	// with s, E, ay, S, bf and cx; S is rewritten several times inside it and finally set to
    	// ~ac.
    	state.b=state.bj^state.b;       state.cu=state.b^state.cu;      state.ac=state.cu^state.ac;     
    	state.cu=state.S^state.ac;      state.b=state.ac|state.s;      state.b=state.ag^state.b;      
    	state.b=state.cx|state.b;      state.bj=state.ac|state.E;     state.bj=state.ag^state.bj;     
    	state.M=state.bj^state.M;       state.bj=state.ay&(~state.ac);  state.cr=state.bj^state.cr;     
    	state.cr=state.ci|state.cr;     state.av=state.ac|state.ay;     state.av=state.E^state.av;      
    	state.aW=state.ag&(~state.ac);  state.s=state.ac|state.s;      state.s=state.S^state.s;       
    	state.aV=state.cx|state.s;      state.cb=state.s^state.cb;     state.cb=state.ci|state.cb;   
    	state.Y=state.bX&(~state.ac);   state.Y=state.Y&(~state.cx);  state.Y=state.ci|state.Y;        
    	state.ck=state.ac|state.E;      state.ck=state.aS^state.ck;     state.aS=state.ay&(~state.ac);  
    	state.aS=state.ay^state.aS;     state.aS=state.cx|state.aS;   state.bk=state.E&(~state.ac); 
    	state.aS=state.bk^state.aS;    state.bk=state.ac|state.E;      state.bk=state.E^state.bk;     
    	state.bk=state.bk&(~state.cx);  state.bk=state.aW^state.bk;    state.aW=state.bf&(~state.ac);  
    	state.aW=state.bf^state.aW;    state.cz=state.cx|state.aW;   state.cz=state.cu^state.cz;       
    	state.cu=state.S&(~state.ac);   state.cu=state.E^state.cu;     state.b=state.cu^state.b;      
    	state.Y=state.b^state.Y;       state.cu=state.cx&state.cu;   state.cu=state.bj^state.cu;     
    	// From here on S is scratch; the steps before this read the S that entered the block.
    	state.cb=state.cu^state.cb;    state.cb=state.cb&(~state.X);  state.S=state.ac|state.S;      
    	state.S=state.ay^state.S;      state.aV=state.S^state.aV;      state.S=state.ac|state.ay;      
    	state.S=state.S&(~state.cx);   state.S=state.s^state.S;       state.S=state.ci|state.S;      
    	state.S=state.bk^state.S;      state.cb=state.S^state.cb;      state.cb=state.cb^state.aj;     
    	state.cb=~state.cb;             state.S=~state.ac;            state.bk=state.ay&(~state.ac);  
    	state.bk=state.bX^state.bk;    state.bX=state.cx|state.bk;   state.bX=state.aW^state.bX;      
    	state.bX=state.bX&(~state.ci);  state.bX=state.M^state.bX;   state.bk=state.bk&(~state.cx);   
    	state.bk=state.ck^state.bk;    state.bk=state.bk&(~state.ci);  state.bk=state.cz^state.bk;     
    	state.cz=state.bf&(~state.ac);  state.cz=state.ag^state.cz;    state.cg=state.cz^state.cg;     
    	state.cg=state.ci|state.cg;     state.cg=state.aS^state.cg;    state.cg=state.X|state.cg;    
    	state.cg=state.bX^state.cg;    state.j=state.cg^state.j;       state.cx=state.cz&(~state.cx);  
    	state.cx=state.av^state.cx;    state.cr=state.cx^state.cr;    state.cr=state.cr&(~state.X);  
    	// br gets its second fold of the call here, and this is the value the first step of the
    	// next call reads.
    	state.cr=state.bk^state.cr;    state.br=state.cr^state.br;    state.ay=state.ac|state.ay;     
    	state.ay=state.bf^state.ay;    state.bt=state.ay^state.bt;   state.bt=state.bt&(~state.ci);     
    	state.bt=state.aV^state.bt;     state.bt=state.X|state.bt;   state.bt=state.Y^state.bt;        
    	state.bz=state.bt^state.bz;     state.bz=~state.bz;            state.cB=state.p|state.cB;       
    	state.cB=state.cB&(~state.F);   state.cB=state.aU^state.cB;    state.n=state.cB^state.n;        
    	// G is folded with n and then gates cL, bH, bW, cd, aZ, aI, ah, ak, q, bV and aX, each by
    	// AND, OR or AND-NOT.
    	state.G=state.n^state.G;       state.cL=state.G|state.cL;     state.cL=state.bT^state.cL;      
    	state.L=state.cL^state.L;     state.bH=state.G&(~state.bH);    state.bH=state.g^state.bH;      
    	state.bH=state.ci&(~state.bH);   state.bW=state.G&state.bW;     state.bW=state.aB^state.bW;      
    	state.bW=state.bW&(~state.ci);   state.cd=state.G&state.cd;     state.cd=state.ci|state.cd;   
    	state.aZ=state.aZ|state.G;      state.aZ=state.cn^state.aZ;     state.aL=state.aZ^state.aL;      
    	state.aI=state.G&(~state.aI);   state.aI=state.d^state.aI;     state.bW=state.aI^state.bW;   
    	state.aF=state.bW^state.aF;     state.aF=~state.aF;            state.bH=state.aI^state.bH;     
    	state.bH=state.bH^state.F;      state.bH=~state.bH;            state.ah=state.G&state.ah;   
    	state.ah=state.cD^state.ah;    state.cd=state.ah^state.cd;   state.P=state.cd^state.P;    
    	state.ak=state.ak&(~state.G);  state.ak=state.cH^state.ak;  state.ap=state.ak^state.ap;
    	// ci is rebuilt from q and bV, replacing the value folded earlier. aG takes this ci, and
    	// ci is later overwritten again as scratch.
    	state.q=state.G&(~state.q);    state.q=state.by^state.q;      state.ci=state.q&(~state.ci);    
    	state.bV=state.G&(~state.bV);   state.bV=state.aC^state.bV;    state.ci=state.bV^state.ci;     
    	state.aG=state.ci^state.aG;     state.aX=state.aX&(~state.G);  state.aX=state.at^state.aX;      
    	state.aX=state.aX^state.p;     state.aX=~state.aX;              state.cp=state.aj&state.cp;   
    	state.cp=state.cE^state.cp;    state.cE=state.cp&(~state.p); state.cE=state.bG^state.cE;    
    	state.F=state.cE&(~state.F);    state.cp=state.p|state.cp;     state.cp=state.U^state.cp;    
    	// bK is folded with aN. The closing block combines bK with u, m, bs, be, aP, cc, e and bu
    	// to produce aj, aN, aR, cC, bV, U, l, aT and bG.
    	state.F=state.cp^state.F;     state.aN=state.F^state.aN;    state.bK=state.aN^state.bK;     
    	state.aN=state.be&(~state.bK);  state.aR=state.aR&(~state.bK);  state.aR=state.u^state.aR;      
    	state.aR=state.aR&state.bs;    state.F=state.aP&state.bK;    state.cp=state.F&(~state.bs); 
    	// cp keeps the bits where bC is 1 and the scratch cp, F & ~bs & be, is 0.
    	state.cp=state.be&state.cp;     state.cp=state.bC&(~state.cp);  state.U=state.C&(~state.bK);    
    	state.U=state.u^state.U;       state.p=state.bs|state.bK;    state.cE=state.p&(~state.be);  
    	state.p=state.p|state.be;       state.bG=state.u&(~state.bK);   state.bG=state.ar^state.bG;     
    	state.bG=state.bs&(~state.bG);   state.aj=state.m&(~state.bK);   state.aj=state.u^state.aj;      
    	state.aj=state.bs|state.aj;    state.aj=state.cc^state.aj;    state.aj=state.e&(~state.aj);  
    	state.at=state.bK|state.u;      state.at=state.cc^state.at;     state.ci=state.at&(~state.bs);  
    	state.ci=state.U^state.ci;     state.aR=state.at^state.aR;     state.aj=state.aR^state.aj;     
    	state.aR=state.aP&(~state.bK);  state.at=state.aR&(~state.bs); state.at=state.F^state.at;    
    	state.aN=state.at^state.aN;     state.at=state.be&state.aR;   state.U=state.aR&(~state.bs);     
    	state.cC=state.U^state.cC;     state.cC=state.bC&state.cC;    state.cC=state.cE^state.cC;    
    	// aR ends as aR ^ bs ^ be, where aR here is aP & ~bK from above.
    	state.cC=state.cC&(~state.am);   state.aR=state.aR^state.bs;    state.aR=state.aR^state.be;
    	state.cE=state.bK|state.cc;    state.cE=state.u^state.cE;     state.U=state.bK|state.u;
    	state.U=state.K^state.U;       state.U=state.U&(~state.bs);  state.bV=state.bK|state.m;     
    	state.bV=state.u^state.bV;     state.bV=state.bs&(~state.bV);  state.bV=state.cc^state.bV;     
    	state.bV=state.e&state.bV;     state.aC=state.bK&(~state.bs); state.aC=state.F^state.aC;    
    	// K ends as cE ^ (bs | (K & ~bK)), using the K = u & ~m built after the m fold.
    	state.K=state.K&(~state.bK);    state.K=state.bs|state.K;      state.K=state.cE^state.K;     
    	state.bV=state.K^state.bV;     state.cc=state.bK|state.cc;   state.cc=state.m^state.cc;    
    	state.U=state.cc^state.U;      state.U=state.e&state.U;      state.U=state.ci^state.U;    
    	state.ci=state.U&state.bu;      state.ci=state.aj^state.ci;    state.l=state.ci^state.l;      
    	state.U=state.bu|state.U;      state.U=state.aj^state.U;      state.aT=state.U^state.aT;      
    	state.bG=state.cc^state.bG;     state.bG=state.e&(~state.bG);   state.cc=state.bs|state.bK;        
    	// The last step leaves U as ~bK. The next call's early steps read U, so this value carries
    	// into that call.
    	state.U=~state.bK;    
    	
    }
}
